CREATE TABLE IF NOT EXISTS pte_dprice_conf (
    dprice_conf_id INT AUTO_INCREMENT PRIMARY KEY,
    dprice_code VARCHAR(64),
    tenant_code VARCHAR(64),
    data_state INT DEFAULT 0
);
