-- Data set of the cloud server stand-in (CloudServer): schema, a small demo data set and views.
-- Dated rows carry YEARS_AGO and DAYS_AGO; the UPDATEs at the end turn them into TRANDATE
-- relative to the day the server starts, so "today", month-to-date and last year always hold data.
-- Statements end with ';' at the end of a line; no ';' inside a string.

-- ===== Clients, companies, branches, devices =====
CREATE TABLE client(client_id VARCHAR(20) PRIMARY KEY, name VARCHAR(60));

CREATE TABLE company(client_id VARCHAR(20), co VARCHAR(10), name VARCHAR(60), address1 VARCHAR(60),
  address2 VARCHAR(60), phone VARCHAR(30), email VARCHAR(60), vatno VARCHAR(20), regno VARCHAR(20),
  shortname VARCHAR(20), db_host VARCHAR(60), db_port VARCHAR(10), db_name VARCHAR(30), db_user VARCHAR(30),
  db_pwd VARCHAR(30), common_db_host VARCHAR(60), common_db_port VARCHAR(10), common_db_name VARCHAR(30),
  common_db_user VARCHAR(30), common_db_pwd VARCHAR(30), PRIMARY KEY(client_id, co));

-- Images served under /IMAGE/.../{code}: a square of the colour rgb.
CREATE TABLE logo(client_id VARCHAR(20), co VARCHAR(10), code VARCHAR(20), rgb VARCHAR(6), PRIMARY KEY(client_id, co, code));

-- local_svr NULL: the branch's local server is this same server (it answers with the address it was reached at).
CREATE TABLE branch(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), name VARCHAR(60),
  address1 VARCHAR(60), address2 VARCHAR(60), phone VARCHAR(30), email VARCHAR(60), shortname VARCHAR(20),
  online VARCHAR(1), local_svr VARCHAR(60), local_db_host VARCHAR(60), local_db_port VARCHAR(10),
  local_db_name VARCHAR(30), local_db_user VARCHAR(30), local_db_pwd VARCHAR(30), PRIMARY KEY(client_id, co, branch));

CREATE TABLE device(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), deviceid VARCHAR(60),
  appid VARCHAR(30), PRIMARY KEY(client_id, co, branch, deviceid));

INSERT INTO client VALUES ('DEMO', 'Demo Trading Group');

INSERT INTO company VALUES
 ('DEMO', '01', 'Demo Hardware (Pty) Ltd', '12 Main Road', 'Springfield', '011 555 0100', 'info@hardware.example',
  '4010101010', '2001/000001/07', 'DEMOHW', 'cloud-db', '5432', 'demo01', 'dash', 'dash-pw',
  'common-db', '5432', 'common', 'dash', 'dash-pw'),
 ('DEMO', '02', 'Demo Foods CC', '3 Market Street', 'Riverside', '021 555 0200', 'info@foods.example',
  '4020202020', '2005/000002/23', 'DEMOFD', 'cloud-db', '5432', 'demo02', 'dash', 'dash-pw',
  'common-db', '5432', 'common', 'dash', 'dash-pw');

INSERT INTO logo VALUES ('DEMO', '01', 'IMAGESMALL', 'C62828'), ('DEMO', '02', 'IMAGESMALL', '2E7D32');

INSERT INTO branch VALUES
 ('DEMO', '01', '001', 'Head Office', '12 Main Road', 'Springfield', '011 555 0101', 'ho@hardware.example', 'HO', 'Y',
  NULL, 'branch-db', '5432', 'demo01_001', 'dash', 'dash-pw'),
 ('DEMO', '01', '002', 'Harbour Branch', '7 Quay Street', 'Port Town', '041 555 0102', 'harbour@hardware.example', 'HB', 'Y',
  NULL, 'branch-db', '5432', 'demo01_002', 'dash', 'dash-pw'),
 ('DEMO', '02', '001', 'Main Shop', '3 Market Street', 'Riverside', '021 555 0201', 'shop@foods.example', 'MS', 'Y',
  NULL, 'branch-db', '5432', 'demo02_001', 'dash', 'dash-pw');

-- ===== Users, groups, parameters =====
CREATE TABLE usergroup(client_id VARCHAR(20), co VARCHAR(10), usergroup VARCHAR(10), name VARCHAR(60), grouptype VARCHAR(20));

-- branch NULL: the user may sign in at every branch of the company.
CREATE TABLE app_user(client_id VARCHAR(20), co VARCHAR(10), usercode VARCHAR(20), username VARCHAR(60),
  password VARCHAR(60), usergroup VARCHAR(10), usersuper VARCHAR(1), change_pwd VARCHAR(1), branch VARCHAR(10),
  tillno VARCHAR(10), tillmac VARCHAR(30), tillportno VARCHAR(10), tillattachscale VARCHAR(1), defaccount VARCHAR(20),
  pricecode VARCHAR(10), defsalesrep VARCHAR(10), defwh VARCHAR(10), email VARCHAR(60), phone VARCHAR(30),
  status VARCHAR(10), PRIMARY KEY(client_id, co, usercode));

-- section is the reply key; NULL in branch, module, usergroup or usercode means "any".
CREATE TABLE param(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), module VARCHAR(10), usergroup VARCHAR(10),
  usercode VARCHAR(20), section VARCHAR(20), param_no INT, param_value VARCHAR(100));

INSERT INTO usergroup VALUES
 ('DEMO', '01', 'ADM', 'Administrators', 'ADMIN'), ('DEMO', '01', 'SAL', 'Sales staff', 'USER'),
 ('DEMO', '02', 'ADM', 'Administrators', 'ADMIN'), ('DEMO', '02', 'SAL', 'Sales staff', 'USER');

INSERT INTO app_user VALUES
 ('DEMO', '01', 'ADMIN', 'Ann Admin', 'admin123', 'ADM', 'Y', 'N', NULL, '01', '00:11:22:33:44:01', '9100', 'N', 'CASH', '1', 'R01', '01', 'ann@hardware.example', '082 000 1001', 'ACTIVE'),
 ('DEMO', '01', 'CLERK', 'Carl Clerk', 'clerk123', 'SAL', 'N', 'N', '001', '02', '00:11:22:33:44:02', '9100', 'Y', 'CASH', '1', 'R02', '01', 'carl@hardware.example', '082 000 1002', 'ACTIVE'),
 ('DEMO', '01', 'NEWUSER', 'Nina New', 'ABC123', 'SAL', 'N', 'Y', NULL, '03', '', '9100', 'N', 'CASH', '1', 'R01', '01', 'nina@hardware.example', '082 000 1003', 'ACTIVE'),
 ('DEMO', '02', 'MANAGER', 'Mo Manager', 'manager123', 'ADM', 'Y', 'N', NULL, '01', '00:11:22:33:55:01', '9100', 'N', 'CASH', '1', 'R01', '01', 'mo@foods.example', '082 000 2001', 'ACTIVE');

INSERT INTO param VALUES
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'SYS_PARAM', 1, 'ZAR'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'SYS_PARAM', 2, '2'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'CO_PARAM', 1, 'Demo Hardware (Pty) Ltd'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'CO_PARAM', 2, '15'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'CO_PARAM', 7, 'N'),
 ('DEMO', '01', '001', NULL, NULL, NULL, 'BR_PARAM', 1, 'Head Office'),
 ('DEMO', '01', '001', NULL, NULL, NULL, 'BR_PARAM', 2, 'Y'),
 ('DEMO', '01', '002', NULL, NULL, NULL, 'BR_PARAM', 1, 'Harbour Branch'),
 ('DEMO', '01', '002', NULL, NULL, NULL, 'BR_PARAM', 2, 'N'),
 ('DEMO', '01', NULL, 'COF', NULL, NULL, 'MOD_PARAM', 1, 'Y'),
 ('DEMO', '01', NULL, 'COF', NULL, NULL, 'MOD_PARAM', 2, '30'),
 ('DEMO', '01', NULL, NULL, 'ADM', NULL, 'USER_PARAM', 1, 'Y'),
 ('DEMO', '01', NULL, NULL, 'ADM', NULL, 'USER_PARAM', 7, 'N'),
 ('DEMO', '01', NULL, NULL, 'SAL', NULL, 'USER_PARAM', 1, 'N'),
 ('DEMO', '01', NULL, NULL, 'SAL', NULL, 'USER_PARAM', 7, 'N'),
 ('DEMO', '01', NULL, NULL, NULL, 'CLERK', 'USER_PARAM', 3, 'Y'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'VIP_PARAM', 1, 'N'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'USER_TIL_PARAM', 1, '01'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'DEB_PARAM', 1, 'Y'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'DEB_PARAM', 2, 'N'),
 ('DEMO', '01', NULL, 'COF', 'ADM', NULL, 'MOD_ACCESS', 1, 'Y'),
 ('DEMO', '01', NULL, 'COF', 'ADM', NULL, 'MOD_ACCESS', 2, 'Y'),
 ('DEMO', '01', NULL, 'COF', 'ADM', NULL, 'MOD_ACCESS', 3, 'Y'),
 ('DEMO', '01', NULL, 'COF', 'SAL', NULL, 'MOD_ACCESS', 1, 'Y'),
 ('DEMO', '01', NULL, 'COF', 'SAL', NULL, 'MOD_ACCESS', 2, 'S'),
 ('DEMO', '01', NULL, 'COF', 'SAL', NULL, 'MOD_ACCESS', 3, 'N'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'TIL_ACCESS', 1, 'Y'),
 ('DEMO', '01', NULL, NULL, NULL, NULL, 'TIL_ACCESS', 2, 'S'),
 ('DEMO', '02', NULL, NULL, NULL, NULL, 'SYS_PARAM', 1, 'ZAR'),
 ('DEMO', '02', NULL, NULL, NULL, NULL, 'CO_PARAM', 1, 'Demo Foods CC'),
 ('DEMO', '02', NULL, NULL, NULL, NULL, 'CO_PARAM', 7, 'N'),
 ('DEMO', '02', '001', NULL, NULL, NULL, 'BR_PARAM', 1, 'Main Shop'),
 ('DEMO', '02', NULL, 'COF', NULL, NULL, 'MOD_PARAM', 1, 'Y'),
 ('DEMO', '02', NULL, NULL, 'ADM', NULL, 'USER_PARAM', 1, 'Y'),
 ('DEMO', '02', NULL, NULL, NULL, NULL, 'DEB_PARAM', 1, 'Y'),
 ('DEMO', '02', NULL, 'COF', 'ADM', NULL, 'MOD_ACCESS', 1, 'Y'),
 ('DEMO', '02', NULL, NULL, NULL, NULL, 'TIL_ACCESS', 1, 'Y');

-- ===== Lists sent with PARAMETERS =====
CREATE TABLE warehouse(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), wh VARCHAR(10), whname VARCHAR(60));
CREATE TABLE salesrep(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), repcode VARCHAR(10), repname VARCHAR(60),
  saprepcode INT, earncomm VARCHAR(1), salescategory VARCHAR(10));
CREATE TABLE tax(client_id VARCHAR(20), co VARCHAR(10), taxcode VARCHAR(10), description VARCHAR(60), rate DECIMAL(6,2));

INSERT INTO warehouse VALUES
 ('DEMO', '01', '001', '01', 'Main store'), ('DEMO', '01', '001', '02', 'Yard'),
 ('DEMO', '01', '002', '01', 'Harbour store'), ('DEMO', '02', '001', '01', 'Shop floor');
INSERT INTO salesrep VALUES
 ('DEMO', '01', '001', 'R01', 'Ray Rep', 101, 'Y', 'TRADE'), ('DEMO', '01', '001', 'R02', 'Sue Sales', 102, 'N', 'RETAIL'),
 ('DEMO', '01', '002', 'R03', 'Harbour Rep', 103, 'Y', 'TRADE'), ('DEMO', '02', '001', 'R01', 'Food Rep', 201, 'N', 'RETAIL');
INSERT INTO tax VALUES
 ('DEMO', '01', '1', 'Standard rate', 15), ('DEMO', '01', '0', 'Exempt', 0),
 ('DEMO', '02', '1', 'Standard rate', 15), ('DEMO', '02', '0', 'Exempt', 0);

-- txtp_group: SALES or RETURNS for the sale documents, OTHER for the rest; sign -1 for returns.
CREATE TABLE txtp(modcode VARCHAR(10), txtp VARCHAR(10) PRIMARY KEY, description VARCHAR(60), drcr VARCHAR(2),
  applytax VARCHAR(1), allowdiscount VARCHAR(1), allowgl VARCHAR(1), txtptype VARCHAR(20), txtp_group VARCHAR(10),
  paytype VARCHAR(4), sign INT);
INSERT INTO txtp VALUES
 ('POS', 'CS', 'Cash sale', 'DR', 'Y', 'Y', 'Y', 'SALE', 'SALES', 'CASH', 1),
 ('POS', 'CR', 'Cash refund', 'CR', 'Y', 'Y', 'Y', 'RETURN', 'RETURNS', 'CASH', -1),
 ('DEB', 'IN', 'Invoice', 'DR', 'Y', 'Y', 'Y', 'SALE', 'SALES', 'ACC', 1),
 ('DEB', 'CN', 'Credit note', 'CR', 'Y', 'Y', 'Y', 'RETURN', 'RETURNS', 'ACC', -1),
 ('DEB', 'PM', 'Debtor payment', 'CR', 'N', 'N', 'Y', 'PAYMENT', 'OTHER', NULL, -1),
 ('CRD', 'GRV', 'Goods received', 'CR', 'Y', 'Y', 'Y', 'PURCHASE', 'OTHER', NULL, 1),
 ('CRD', 'GRT', 'Goods returned', 'DR', 'Y', 'N', 'Y', 'RETURN', 'OTHER', NULL, -1),
 ('CRD', 'CP', 'Creditor payment', 'DR', 'N', 'N', 'Y', 'PAYMENT', 'OTHER', NULL, -1);

-- ===== Stock, debtors, sales =====
-- units: singles per unit sold (LINKQTY = QUANTITY * units); rebate: supplier rebate per unit.
CREATE TABLE stock(client_id VARCHAR(20), co VARCHAR(10), stockcode VARCHAR(20), linkcode VARCHAR(10),
  description1 VARCHAR(60), units INT, weight DECIMAL(10,3), box_qty INT, rebate DECIMAL(10,2));
INSERT INTO stock VALUES
 ('DEMO', '01', 'CEM50', '', 'Cement 50kg', 1, 50, 1, 2.00),
 ('DEMO', '01', 'PAINT5', '', 'White paint 5L', 1, 5.5, 4, 3.50),
 ('DEMO', '01', 'NAIL1', '', 'Nails 1kg box', 1, 1, 20, 0.50),
 ('DEMO', '01', 'SCRW100', '', 'Screws pack of 100', 100, 0.4, 50, 0.20),
 ('DEMO', '01', 'BRICK', '', 'Clay bricks pallet of 500', 500, 1500, 1, 10.00),
 ('DEMO', '01', 'TIMB38', '', 'Timber 38x38 3m', 1, 4, 10, 0.80),
 ('DEMO', '01', 'DRILL', '', 'Cordless drill', 1, 2, 1, 15.00),
 ('DEMO', '02', 'MILK2', '', 'Milk 2L', 1, 2, 12, 0.10),
 ('DEMO', '02', 'BREAD', '', 'Bread loaf', 1, 0.7, 10, 0.05),
 ('DEMO', '02', 'COFFEE', '', 'Coffee 250g', 1, 0.25, 24, 1.00);

CREATE TABLE deb_group(client_id VARCHAR(20), co VARCHAR(10), groupcode VARCHAR(10), description VARCHAR(60));
CREATE TABLE debtor(client_id VARCHAR(20), co VARCHAR(10), account VARCHAR(20), name VARCHAR(60), mobile VARCHAR(20),
  password VARCHAR(60), change_pwd VARCHAR(1), vatindicator VARCHAR(1), type VARCHAR(10), groupcode VARCHAR(10),
  accounttype VARCHAR(10), pricecode VARCHAR(10), defsalesrep VARCHAR(10), defwh VARCHAR(10), opening_balance DECIMAL(14,2));
INSERT INTO deb_group VALUES
 ('DEMO', '01', 'RET', 'Retail'), ('DEMO', '01', 'TRD', 'Trade'), ('DEMO', '01', 'GOV', 'Government'),
 ('DEMO', '02', 'RET', 'Retail'), ('DEMO', '02', 'TRD', 'Trade');
INSERT INTO debtor VALUES
 ('DEMO', '01', 'CASH', 'Cash Customer', NULL, NULL, 'N', 'Y', 'CASH', 'RET', 'CASH', '1', 'R02', '01', 0),
 ('DEMO', '01', 'D001', 'Acme Builders', '0820000001', 'acme123', 'N', 'Y', 'ACC', 'TRD', 'OPEN', '2', 'R01', '01', 12500),
 ('DEMO', '01', 'D002', 'Beta Construction', '0820000002', 'beta123', 'N', 'Y', 'ACC', 'TRD', 'OPEN', '2', 'R01', '02', 8300),
 ('DEMO', '01', 'D003', 'City Council', '0820000003', 'ABC123', 'Y', 'N', 'ACC', 'GOV', 'OPEN', '3', 'R01', '01', 21000),
 ('DEMO', '01', 'D004', 'Delta Homes', '0820000004', 'delta123', 'N', 'Y', 'ACC', 'RET', 'OPEN', '1', 'R02', '01', 4200),
 ('DEMO', '02', 'CASH', 'Cash Customer', NULL, NULL, 'N', 'Y', 'CASH', 'RET', 'CASH', '1', 'R01', '01', 0),
 ('DEMO', '02', 'F001', 'Fresh Mart', '0830000001', 'fresh123', 'N', 'Y', 'ACC', 'RET', 'OPEN', '1', 'R01', '01', 3600),
 ('DEMO', '02', 'F002', 'Food Hall', '0830000002', 'food123', 'N', 'Y', 'ACC', 'TRD', 'OPEN', '2', 'R01', '01', 5100);

CREATE TABLE sale_doc(doc_id INT PRIMARY KEY, client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), txtp VARCHAR(10),
  docno VARCHAR(20), account VARCHAR(20), years_ago INT, days_ago INT, trandate DATE);
CREATE TABLE sale_line(doc_id INT, lineno INT, stockcode VARCHAR(20), linkcode VARCHAR(10), quantity DECIMAL(12,2),
  price DECIMAL(12,2), discount DECIMAL(12,2), cost DECIMAL(12,2), vatrate DECIMAL(6,2), dispatchqty DECIMAL(12,2));
-- amount NULL: the rest of the document's total, filled in below.
CREATE TABLE doc_tender(doc_id INT, tender VARCHAR(20), amount DECIMAL(14,2));

INSERT INTO sale_doc(doc_id, client_id, co, branch, txtp, docno, account, years_ago, days_ago) VALUES
 (1, 'DEMO', '01', '001', 'CS', 'S0001', 'CASH', 0, 0),
 (2, 'DEMO', '01', '001', 'IN', 'I0001', 'D001', 0, 0),
 (3, 'DEMO', '01', '001', 'CS', 'S0002', 'D004', 0, 0),
 (4, 'DEMO', '01', '001', 'CR', 'R0001', 'CASH', 0, 0),
 (5, 'DEMO', '01', '001', 'CS', 'S0003', 'CASH', 0, 1),
 (6, 'DEMO', '01', '001', 'IN', 'I0002', 'D002', 0, 1),
 (7, 'DEMO', '01', '001', 'CN', 'C0001', 'D001', 0, 2),
 (8, 'DEMO', '01', '001', 'CS', 'S0004', 'CASH', 0, 3),
 (9, 'DEMO', '01', '001', 'IN', 'I0003', 'D003', 0, 4),
 (10, 'DEMO', '01', '001', 'CS', 'S0005', 'D004', 0, 6),
 (11, 'DEMO', '01', '001', 'IN', 'I0004', 'D001', 0, 9),
 (12, 'DEMO', '01', '001', 'CS', 'S0006', 'CASH', 0, 13),
 (13, 'DEMO', '01', '001', 'IN', 'I0005', 'D002', 0, 20),
 (14, 'DEMO', '01', '001', 'CS', 'S0007', 'CASH', 0, 27),
 (15, 'DEMO', '01', '001', 'IN', 'I0006', 'D003', 0, 35),
 (16, 'DEMO', '01', '001', 'CS', 'S0008', 'CASH', 0, 50),
 (17, 'DEMO', '01', '001', 'IN', 'I0007', 'D001', 0, 75),
 (18, 'DEMO', '01', '001', 'CR', 'R0002', 'CASH', 0, 80),
 (19, 'DEMO', '01', '001', 'CS', 'S0009', 'CASH', 0, 120),
 (20, 'DEMO', '01', '001', 'IN', 'I0008', 'D004', 0, 160),
 (21, 'DEMO', '01', '001', 'IN', 'I0009', 'D002', 0, 200),
 (22, 'DEMO', '01', '001', 'CS', 'S0010', 'CASH', 0, 250),
 (23, 'DEMO', '01', '001', 'CS', 'S9001', 'CASH', 1, 0),
 (24, 'DEMO', '01', '001', 'IN', 'I9001', 'D001', 1, 0),
 (25, 'DEMO', '01', '001', 'CS', 'S9002', 'D004', 1, 2),
 (26, 'DEMO', '01', '001', 'IN', 'I9002', 'D002', 1, 5),
 (27, 'DEMO', '01', '001', 'CN', 'C9001', 'D002', 1, 6),
 (28, 'DEMO', '01', '001', 'CS', 'S9003', 'CASH', 1, 12),
 (29, 'DEMO', '01', '001', 'IN', 'I9003', 'D003', 1, 30),
 (30, 'DEMO', '01', '001', 'CS', 'S9004', 'CASH', 1, 90),
 (31, 'DEMO', '01', '001', 'IN', 'I9004', 'D001', 1, 180),
 (32, 'DEMO', '01', '001', 'CS', 'S9005', 'CASH', 1, 300),
 (33, 'DEMO', '01', '002', 'CS', 'S2001', 'CASH', 0, 0),
 (34, 'DEMO', '01', '002', 'IN', 'I2001', 'D004', 0, 2),
 (35, 'DEMO', '01', '002', 'CS', 'S2002', 'CASH', 0, 8),
 (36, 'DEMO', '01', '002', 'CS', 'S2901', 'CASH', 1, 0),
 (37, 'DEMO', '01', '002', 'IN', 'I2901', 'D004', 1, 3),
 (38, 'DEMO', '02', '001', 'CS', 'F0001', 'CASH', 0, 0),
 (39, 'DEMO', '02', '001', 'IN', 'F0002', 'F001', 0, 1),
 (40, 'DEMO', '02', '001', 'CS', 'F0003', 'CASH', 0, 5),
 (41, 'DEMO', '02', '001', 'CR', 'F0004', 'CASH', 0, 5),
 (42, 'DEMO', '02', '001', 'IN', 'F0005', 'F002', 0, 12),
 (43, 'DEMO', '02', '001', 'CS', 'F9001', 'CASH', 1, 0),
 (44, 'DEMO', '02', '001', 'IN', 'F9002', 'F001', 1, 4);

INSERT INTO sale_line VALUES
 (1, 1, 'CEM50', '', 10, 95, 0, 78, 15, 10),
 (1, 2, 'PAINT5', '', 2, 420, 20, 310, 15, 2),
 (2, 1, 'BRICK', '', 2, 1900, 0, 1500, 15, 2),
 (2, 2, 'CEM50', '', 40, 95, 100, 78, 15, 30),
 (3, 1, 'DRILL', '', 1, 1250, 0, 900, 15, 1),
 (4, 1, 'NAIL1', '', 1, 65, 0, 42, 15, 1),
 (5, 1, 'NAIL1', '', 5, 65, 0, 42, 15, 5),
 (5, 2, 'SCRW100', '', 3, 85, 0, 55, 15, 3),
 (6, 1, 'TIMB38', '', 60, 48, 50, 33, 15, 60),
 (6, 2, 'PAINT5', '', 4, 420, 0, 310, 15, 4),
 (7, 1, 'CEM50', '', 5, 95, 0, 78, 15, 5),
 (8, 1, 'PAINT5', '', 1, 420, 0, 310, 15, 1),
 (8, 2, 'TIMB38', '', 10, 48, 0, 33, 15, 10),
 (9, 1, 'BRICK', '', 5, 1900, 500, 1500, 15, 4),
 (9, 2, 'CEM50', '', 100, 95, 0, 78, 15, 100),
 (10, 1, 'DRILL', '', 2, 1250, 0, 900, 15, 2),
 (10, 2, 'SCRW100', '', 2, 85, 0, 55, 15, 2),
 (11, 1, 'CEM50', '', 60, 95, 0, 78, 15, 60),
 (11, 2, 'NAIL1', '', 10, 65, 0, 42, 15, 10),
 (12, 1, 'TIMB38', '', 20, 48, 0, 33, 15, 20),
 (12, 2, 'NAIL1', '', 2, 65, 0, 42, 15, 2),
 (13, 1, 'PAINT5', '', 10, 420, 200, 310, 15, 10),
 (14, 1, 'CEM50', '', 8, 95, 0, 78, 15, 8),
 (15, 1, 'BRICK', '', 3, 1900, 0, 1500, 15, 3),
 (16, 1, 'DRILL', '', 1, 1250, 0, 900, 15, 1),
 (16, 2, 'PAINT5', '', 1, 420, 0, 310, 15, 1),
 (17, 1, 'TIMB38', '', 100, 48, 0, 33, 15, 100),
 (18, 1, 'PAINT5', '', 1, 420, 0, 310, 15, 1),
 (19, 1, 'CEM50', '', 20, 95, 0, 78, 15, 20),
 (20, 1, 'SCRW100', '', 10, 85, 0, 55, 15, 10),
 (21, 1, 'BRICK', '', 1, 1900, 0, 1500, 15, 1),
 (21, 2, 'CEM50', '', 30, 95, 0, 78, 15, 30),
 (22, 1, 'NAIL1', '', 8, 65, 0, 42, 15, 8),
 (23, 1, 'CEM50', '', 6, 90, 0, 74, 15, 6),
 (23, 2, 'PAINT5', '', 1, 399, 0, 295, 15, 1),
 (24, 1, 'BRICK', '', 1, 1800, 0, 1420, 15, 1),
 (24, 2, 'CEM50', '', 30, 90, 0, 74, 15, 30),
 (25, 1, 'DRILL', '', 1, 1190, 0, 860, 15, 1),
 (26, 1, 'TIMB38', '', 40, 45, 0, 31, 15, 40),
 (27, 1, 'TIMB38', '', 5, 45, 0, 31, 15, 5),
 (28, 1, 'NAIL1', '', 4, 60, 0, 40, 15, 4),
 (28, 2, 'SCRW100', '', 2, 80, 0, 52, 15, 2),
 (29, 1, 'BRICK', '', 4, 1800, 0, 1420, 15, 4),
 (30, 1, 'PAINT5', '', 3, 399, 0, 295, 15, 3),
 (31, 1, 'CEM50', '', 80, 90, 0, 74, 15, 80),
 (32, 1, 'DRILL', '', 1, 1190, 0, 860, 15, 1),
 (33, 1, 'CEM50', '', 4, 95, 0, 78, 15, 4),
 (33, 2, 'NAIL1', '', 3, 65, 0, 42, 15, 3),
 (34, 1, 'PAINT5', '', 6, 420, 0, 310, 15, 6),
 (35, 1, 'TIMB38', '', 15, 48, 0, 33, 15, 15),
 (36, 1, 'CEM50', '', 3, 90, 0, 74, 15, 3),
 (37, 1, 'PAINT5', '', 2, 399, 0, 295, 15, 2),
 (38, 1, 'MILK2', '', 24, 32, 0, 25, 0, 24),
 (38, 2, 'BREAD', '', 10, 18, 0, 13, 0, 10),
 (39, 1, 'COFFEE', '', 12, 89, 0, 64, 15, 12),
 (39, 2, 'MILK2', '', 48, 31, 48, 25, 0, 48),
 (40, 1, 'BREAD', '', 20, 18, 0, 13, 0, 20),
 (40, 2, 'COFFEE', '', 2, 89, 0, 64, 15, 2),
 (41, 1, 'MILK2', '', 2, 32, 0, 25, 0, 2),
 (42, 1, 'COFFEE', '', 24, 89, 0, 64, 15, 24),
 (43, 1, 'MILK2', '', 20, 29, 0, 23, 0, 20),
 (43, 2, 'BREAD', '', 8, 16, 0, 12, 0, 8),
 (44, 1, 'COFFEE', '', 10, 82, 0, 60, 15, 10);

INSERT INTO doc_tender VALUES
 (1, 'CASH', 500), (1, 'CREDITCARDS', NULL),
 (3, 'CREDITCARDS', NULL),
 (4, 'CASH', NULL),
 (5, 'CASH', NULL),
 (8, 'CHEQUES', NULL),
 (10, 'TRANSFERS', 2000), (10, 'WALLETS', NULL),
 (12, 'CASH', NULL),
 (14, 'VOUCHERS', 200), (14, 'CASH', NULL),
 (16, 'CREDITCARDS', NULL),
 (18, 'CASH', NULL),
 (19, 'TENDERAMOUNT1', NULL),
 (22, 'CASH', NULL),
 (23, 'CASH', NULL),
 (25, 'CREDITCARDS', NULL),
 (28, 'CASH', NULL),
 (30, 'CHEQUES', NULL),
 (32, 'CREDITCARDS', NULL),
 (33, 'CASH', NULL),
 (35, 'WALLETS', NULL),
 (36, 'CASH', NULL),
 (38, 'CASH', NULL),
 (40, 'CASH', 300), (40, 'TENDERAMOUNT2', NULL),
 (41, 'CASH', NULL),
 (43, 'CASH', NULL);

CREATE TABLE deb_payment(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), account VARCHAR(20), years_ago INT,
  days_ago INT, trandate DATE, amount DECIMAL(14,2));
INSERT INTO deb_payment(client_id, co, branch, account, years_ago, days_ago, amount) VALUES
 ('DEMO', '01', '001', 'D001', 0, 1, 5000), ('DEMO', '01', '001', 'D002', 0, 3, 3000),
 ('DEMO', '01', '001', 'D003', 0, 10, 10000), ('DEMO', '01', '001', 'D004', 0, 15, 1500),
 ('DEMO', '01', '001', 'D001', 0, 40, 4000), ('DEMO', '01', '001', 'D001', 1, 1, 4500),
 ('DEMO', '01', '001', 'D002', 1, 20, 2000), ('DEMO', '01', '002', 'D004', 0, 4, 800),
 ('DEMO', '02', '001', 'F001', 0, 2, 2500), ('DEMO', '02', '001', 'F002', 1, 5, 1000);

-- ===== Creditors and goods received =====
CREATE TABLE crd_group(client_id VARCHAR(20), co VARCHAR(10), groupcode VARCHAR(10), description VARCHAR(60));
CREATE TABLE creditor(client_id VARCHAR(20), co VARCHAR(10), account VARCHAR(20), name VARCHAR(60), groupcode VARCHAR(10),
  opening_balance DECIMAL(14,2));
INSERT INTO crd_group VALUES
 ('DEMO', '01', 'LOC', 'Local suppliers'), ('DEMO', '01', 'IMP', 'Importers'), ('DEMO', '02', 'LOC', 'Local suppliers');
INSERT INTO creditor VALUES
 ('DEMO', '01', 'C001', 'Steel Supply Co', 'LOC', 18000), ('DEMO', '01', 'C002', 'Paint Works', 'LOC', 6500),
 ('DEMO', '01', 'C003', 'Global Tools Import', 'IMP', 24000), ('DEMO', '01', 'C004', 'Timber Traders', 'LOC', 9100),
 ('DEMO', '02', 'S001', 'Farm Fresh Produce', 'LOC', 4200), ('DEMO', '02', 'S002', 'Dairy Direct', 'LOC', 2600);

-- excl: goods value of the GRV; doc_excl: the supplier's document value; invoiced: the supplier has invoiced it.
CREATE TABLE grv(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), grvno VARCHAR(20), account VARCHAR(20),
  years_ago INT, days_ago INT, trandate DATE, is_return VARCHAR(1), excl DECIMAL(14,2), vatrate DECIMAL(6,2),
  grv_discount DECIMAL(14,2), doc_excl DECIMAL(14,2), doc_discount DECIMAL(14,2), invoiced VARCHAR(1), tonnage_reb DECIMAL(14,2));
INSERT INTO grv(client_id, co, branch, grvno, account, years_ago, days_ago, is_return, excl, vatrate, grv_discount,
  doc_excl, doc_discount, invoiced, tonnage_reb) VALUES
 ('DEMO', '01', '001', 'G0001', 'C001', 0, 0, 'N', 12000, 15, 240, 12000, 0, 'Y', 150),
 ('DEMO', '01', '001', 'G0002', 'C002', 0, 1, 'N', 4800, 15, 0, 4850, 50, 'Y', 0),
 ('DEMO', '01', '001', 'G0003', 'C003', 0, 3, 'N', 22500, 15, 450, 22500, 0, 'N', 300),
 ('DEMO', '01', '001', 'G0004', 'C001', 0, 5, 'Y', 1200, 15, 0, 1200, 0, 'Y', 0),
 ('DEMO', '01', '001', 'G0005', 'C004', 0, 8, 'N', 7600, 15, 76, 7600, 0, 'Y', 95),
 ('DEMO', '01', '001', 'G0006', 'C002', 0, 20, 'N', 3100, 15, 0, 3100, 0, 'Y', 0),
 ('DEMO', '01', '001', 'G0007', 'C003', 0, 60, 'N', 18000, 15, 360, 18200, 200, 'Y', 250),
 ('DEMO', '01', '001', 'G0008', 'C004', 0, 150, 'N', 5400, 15, 0, 5400, 0, 'Y', 60),
 ('DEMO', '01', '001', 'G9001', 'C001', 1, 0, 'N', 10000, 15, 200, 10000, 0, 'Y', 120),
 ('DEMO', '01', '001', 'G9002', 'C003', 1, 10, 'N', 15000, 15, 300, 15000, 0, 'Y', 200),
 ('DEMO', '01', '001', 'G9003', 'C002', 1, 40, 'Y', 600, 15, 0, 600, 0, 'Y', 0),
 ('DEMO', '01', '002', 'G2001', 'C004', 0, 2, 'N', 2500, 15, 0, 2500, 0, 'Y', 25),
 ('DEMO', '02', '001', 'H0001', 'S001', 0, 0, 'N', 3200, 0, 0, 3200, 0, 'Y', 0),
 ('DEMO', '02', '001', 'H0002', 'S002', 0, 3, 'N', 2100, 0, 0, 2100, 0, 'N', 0),
 ('DEMO', '02', '001', 'H9001', 'S001', 1, 2, 'N', 2800, 0, 0, 2800, 0, 'Y', 0);

CREATE TABLE crd_payment(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), account VARCHAR(20), years_ago INT,
  days_ago INT, trandate DATE, amount DECIMAL(14,2));
INSERT INTO crd_payment(client_id, co, branch, account, years_ago, days_ago, amount) VALUES
 ('DEMO', '01', '001', 'C001', 0, 2, 8000), ('DEMO', '01', '001', 'C003', 0, 6, 15000),
 ('DEMO', '01', '001', 'C002', 0, 10, 3000), ('DEMO', '01', '001', 'C004', 1, 5, 4000),
 ('DEMO', '02', '001', 'S001', 0, 1, 2000);

-- ===== General ledger =====
CREATE TABLE gl_category(client_id VARCHAR(20), co VARCHAR(10), category VARCHAR(10), description VARCHAR(60));
CREATE TABLE gl_account(client_id VARCHAR(20), co VARCHAR(10), glaccno VARCHAR(20), name VARCHAR(60), category VARCHAR(10),
  groupdescription VARCHAR(60));
CREATE TABLE gl_txn(client_id VARCHAR(20), co VARCHAR(10), branch VARCHAR(10), glaccno VARCHAR(20), years_ago INT, days_ago INT,
  trandate DATE, gltrace VARCHAR(20), debit DECIMAL(14,2), credit DECIMAL(14,2));
INSERT INTO gl_category VALUES
 ('DEMO', '01', 'BANK', 'Bank'), ('DEMO', '01', 'CASH', 'Cash on hand'), ('DEMO', '01', 'STOCK', 'Stock'),
 ('DEMO', '01', 'VAT', 'VAT'), ('DEMO', '01', 'INCOME', 'Income'), ('DEMO', '01', 'EXPENSE', 'Expenses'),
 ('DEMO', '02', 'BANK', 'Bank'), ('DEMO', '02', 'CASH', 'Cash on hand'), ('DEMO', '02', 'STOCK', 'Stock'),
 ('DEMO', '02', 'VAT', 'VAT'), ('DEMO', '02', 'INCOME', 'Income'), ('DEMO', '02', 'EXPENSE', 'Expenses');
INSERT INTO gl_account VALUES
 ('DEMO', '01', '1000', 'Bank - current account', 'BANK', 'Current assets'),
 ('DEMO', '01', '1010', 'Bank - call account', 'BANK', 'Current assets'),
 ('DEMO', '01', '1100', 'Petty cash', 'CASH', 'Current assets'),
 ('DEMO', '01', '1200', 'Stock on hand', 'STOCK', 'Current assets'),
 ('DEMO', '01', '2200', 'VAT control', 'VAT', 'Current liabilities'),
 ('DEMO', '01', '4000', 'Sales', 'INCOME', 'Revenue'),
 ('DEMO', '01', '4100', 'Interest received', 'INCOME', 'Revenue'),
 ('DEMO', '01', '5000', 'Rent', 'EXPENSE', 'Operating expenses'),
 ('DEMO', '01', '5100', 'Salaries', 'EXPENSE', 'Operating expenses'),
 ('DEMO', '01', '5200', 'Electricity', 'EXPENSE', 'Operating expenses'),
 ('DEMO', '02', '1000', 'Bank - current account', 'BANK', 'Current assets'),
 ('DEMO', '02', '1100', 'Till float', 'CASH', 'Current assets'),
 ('DEMO', '02', '1200', 'Stock on hand', 'STOCK', 'Current assets'),
 ('DEMO', '02', '2200', 'VAT control', 'VAT', 'Current liabilities'),
 ('DEMO', '02', '4000', 'Sales', 'INCOME', 'Revenue'),
 ('DEMO', '02', '5000', 'Rent', 'EXPENSE', 'Operating expenses');
INSERT INTO gl_txn(client_id, co, branch, glaccno, years_ago, days_ago, gltrace, debit, credit) VALUES
 ('DEMO', '01', '001', '1000', 2, 0, 'OPEN', 150000, 0), ('DEMO', '01', '001', '1010', 2, 0, 'OPEN', 60000, 0),
 ('DEMO', '01', '001', '1100', 2, 0, 'OPEN', 2000, 0), ('DEMO', '01', '001', '1200', 2, 0, 'OPEN', 240000, 0),
 ('DEMO', '01', '001', '2200', 2, 0, 'OPEN', 0, 18000),
 ('DEMO', '01', '001', '1000', 0, 0, 'DEP001', 18500, 0), ('DEMO', '01', '001', '1000', 0, 1, 'PAY001', 0, 8000),
 ('DEMO', '01', '001', '1000', 0, 5, 'DEP002', 12400, 0), ('DEMO', '01', '001', '1000', 0, 10, 'PAY002', 0, 15000),
 ('DEMO', '01', '001', '1000', 0, 30, 'DEP003', 22000, 0), ('DEMO', '01', '001', '1000', 0, 90, 'PAY003', 0, 9000),
 ('DEMO', '01', '001', '1010', 0, 15, 'INT001', 500, 0), ('DEMO', '01', '001', '4100', 0, 15, 'INT001', 0, 500),
 ('DEMO', '01', '001', '1100', 0, 2, 'PC001', 0, 350), ('DEMO', '01', '001', '1100', 0, 20, 'PC002', 1000, 0),
 ('DEMO', '01', '001', '1200', 0, 0, 'GRV001', 12000, 0), ('DEMO', '01', '001', '1200', 0, 3, 'GRV003', 22500, 0),
 ('DEMO', '01', '001', '1200', 0, 4, 'COS004', 0, 9800),
 ('DEMO', '01', '001', '2200', 0, 0, 'VAT001', 0, 2800), ('DEMO', '01', '001', '2200', 0, 7, 'VAT002', 1500, 0),
 ('DEMO', '01', '001', '2200', 0, 30, 'VAT003', 0, 3200),
 ('DEMO', '01', '001', '4000', 0, 0, 'SAL001', 0, 16100), ('DEMO', '01', '001', '4000', 0, 1, 'SAL002', 0, 10800),
 ('DEMO', '01', '001', '4000', 0, 7, 'SAL003', 0, 9400), ('DEMO', '01', '001', '4000', 0, 40, 'SAL004', 0, 21000),
 ('DEMO', '01', '001', '5000', 0, 1, 'RNT001', 12000, 0), ('DEMO', '01', '001', '5000', 0, 32, 'RNT002', 12000, 0),
 ('DEMO', '01', '001', '5100', 0, 0, 'WAG001', 45000, 0), ('DEMO', '01', '001', '5100', 0, 30, 'WAG002', 45000, 0),
 ('DEMO', '01', '001', '5200', 0, 3, 'ELE001', 3400, 0), ('DEMO', '01', '001', '5200', 0, 33, 'ELE002', 3100, 0),
 ('DEMO', '01', '001', '1000', 1, 0, 'DEP901', 15000, 0), ('DEMO', '01', '001', '1000', 1, 20, 'PAY901', 0, 7000),
 ('DEMO', '01', '001', '4000', 1, 0, 'SAL901', 0, 14000), ('DEMO', '01', '001', '4000', 1, 30, 'SAL902', 0, 18000),
 ('DEMO', '01', '001', '5000', 1, 1, 'RNT901', 11000, 0), ('DEMO', '01', '001', '5100', 1, 0, 'WAG901', 42000, 0),
 ('DEMO', '01', '001', '5200', 1, 3, 'ELE901', 2900, 0), ('DEMO', '01', '001', '2200', 1, 0, 'VAT901', 0, 2100),
 ('DEMO', '01', '001', '1200', 1, 5, 'GRV901', 9000, 0),
 ('DEMO', '01', '002', '1000', 2, 0, 'OPEN', 20000, 0), ('DEMO', '01', '002', '1000', 0, 0, 'DEP201', 3000, 0),
 ('DEMO', '01', '002', '4000', 0, 0, 'SAL201', 0, 2600), ('DEMO', '01', '002', '5200', 0, 2, 'ELE201', 800, 0),
 ('DEMO', '02', '001', '1000', 2, 0, 'OPEN', 35000, 0), ('DEMO', '02', '001', '1100', 2, 0, 'OPEN', 500, 0),
 ('DEMO', '02', '001', '1200', 2, 0, 'OPEN', 15000, 0), ('DEMO', '02', '001', '2200', 2, 0, 'OPEN', 0, 1200),
 ('DEMO', '02', '001', '1000', 0, 0, 'DEP001', 2100, 0), ('DEMO', '02', '001', '4000', 0, 0, 'SAL001', 0, 1900),
 ('DEMO', '02', '001', '5000', 0, 1, 'RNT001', 6000, 0), ('DEMO', '02', '001', '4000', 1, 0, 'SAL901', 0, 1700);

-- ===== Dashboard line definitions =====
-- Daily-updates report, SALES lines. scope BRANCH: the asked branch, COMPANY: all its branches.
-- txtp_group SALES or RETURNS: those documents, unsigned; ALL: every sale document, returns subtracted.
-- paytype CASH or ACC narrows to cash or account documents. measure: the line value summed (DOCS and LINES count).
CREATE TABLE update_line(line INT PRIMARY KEY, description VARCHAR(60), scope VARCHAR(10), txtp_group VARCHAR(10),
  paytype VARCHAR(4), measure VARCHAR(10));
INSERT INTO update_line VALUES
 (5, 'Cash sales excl', 'BRANCH', 'SALES', 'CASH', 'EXCL'),
 (6, 'Account sales excl', 'BRANCH', 'SALES', 'ACC', 'EXCL'),
 (7, 'Total sales excl', 'BRANCH', 'SALES', NULL, 'EXCL'),
 (8, 'Cash returns excl', 'BRANCH', 'RETURNS', 'CASH', 'EXCL'),
 (9, 'Account returns excl', 'BRANCH', 'RETURNS', 'ACC', 'EXCL'),
 (10, 'Total returns excl', 'BRANCH', 'RETURNS', NULL, 'EXCL'),
 (11, 'Net sales excl', 'BRANCH', 'ALL', NULL, 'EXCL'),
 (12, 'Net VAT', 'BRANCH', 'ALL', NULL, 'VAT'),
 (13, 'Net sales incl', 'BRANCH', 'ALL', NULL, 'INCL'),
 (14, 'Net cost excl', 'BRANCH', 'ALL', NULL, 'COST'),
 (15, 'Net profit', 'BRANCH', 'ALL', NULL, 'PROFIT'),
 (16, 'Discounts', 'BRANCH', 'ALL', NULL, 'DISCOUNT'),
 (17, 'Rebates', 'BRANCH', 'ALL', NULL, 'REBATE'),
 (18, 'Net quantity', 'BRANCH', 'ALL', NULL, 'QTY'),
 (19, 'Documents', 'BRANCH', 'ALL', NULL, 'DOCS'),
 (20, 'Document lines', 'BRANCH', 'ALL', NULL, 'LINES'),
 (23, 'Company cash sales excl', 'COMPANY', 'SALES', 'CASH', 'EXCL'),
 (24, 'Company account sales excl', 'COMPANY', 'SALES', 'ACC', 'EXCL'),
 (25, 'Company total sales excl', 'COMPANY', 'SALES', NULL, 'EXCL'),
 (26, 'Company cash returns excl', 'COMPANY', 'RETURNS', 'CASH', 'EXCL'),
 (27, 'Company account returns excl', 'COMPANY', 'RETURNS', 'ACC', 'EXCL'),
 (28, 'Company total returns excl', 'COMPANY', 'RETURNS', NULL, 'EXCL'),
 (29, 'Company net sales excl', 'COMPANY', 'ALL', NULL, 'EXCL'),
 (30, 'Company net VAT', 'COMPANY', 'ALL', NULL, 'VAT'),
 (31, 'Company net sales incl', 'COMPANY', 'ALL', NULL, 'INCL'),
 (32, 'Company net cost excl', 'COMPANY', 'ALL', NULL, 'COST'),
 (33, 'Company net profit', 'COMPANY', 'ALL', NULL, 'PROFIT'),
 (34, 'Company discounts', 'COMPANY', 'ALL', NULL, 'DISCOUNT'),
 (35, 'Company rebates', 'COMPANY', 'ALL', NULL, 'REBATE'),
 (36, 'Company net quantity', 'COMPANY', 'ALL', NULL, 'QTY'),
 (37, 'Company documents', 'COMPANY', 'ALL', NULL, 'DOCS'),
 (38, 'Company document lines', 'COMPANY', 'ALL', NULL, 'LINES');

-- Daily-updates report, SOLVENCY lines, balances up to the asked date. source GL: the GL accounts of category
-- (branch level); DEBTORS/CREDITORS: company balances; DEBGROUPS/CRDGROUPS: one row per group (the pies);
-- NET: assets (side A) less liabilities (side L); RATIO: assets / liabilities.
CREATE TABLE solvency_line(line INT PRIMARY KEY, description VARCHAR(60), source VARCHAR(10), category VARCHAR(10), side VARCHAR(1));
INSERT INTO solvency_line VALUES
 (1, 'Bank balance', 'GL', 'BANK', 'A'),
 (2, 'Cash on hand', 'GL', 'CASH', 'A'),
 (3, 'Stock on hand', 'GL', 'STOCK', 'A'),
 (4, 'Debtors', 'DEBTORS', NULL, 'A'),
 (5, 'Creditors', 'CREDITORS', NULL, 'L'),
 (6, 'VAT payable', 'GL', 'VAT', 'L'),
 (7, 'Net current position', 'NET', NULL, NULL),
 (8, 'Debtor groups', 'DEBGROUPS', NULL, NULL),
 (9, 'Current ratio', 'RATIO', NULL, NULL),
 (10, 'Creditor groups', 'CRDGROUPS', NULL, NULL);

-- ===== Views =====
CREATE VIEW sale_line_v AS
SELECT d.doc_id, d.client_id, d.co, d.branch, d.txtp, t.txtp_group, t.paytype, t.sign, d.docno, d.account, d.trandate,
  l.lineno, l.stockcode, l.linkcode, s.description1, s.units, l.quantity, l.quantity * s.units AS linkqty,
  l.quantity * l.price AS linetotal, l.discount AS linediscount,
  l.quantity * l.price - l.discount AS linetotalexcl,
  (l.quantity * l.price - l.discount) * l.vatrate / 100 AS vat,
  (l.quantity * l.price - l.discount) * (100 + l.vatrate) / 100 AS linetotalincl,
  l.quantity * l.cost AS totalcostexcl, l.quantity * l.cost * (100 + l.vatrate) / 100 AS totalcostincl,
  l.quantity * l.price - l.discount - l.quantity * l.cost AS profit,
  l.quantity * s.rebate AS rebamnt, s.rebate AS rebavgamnt, l.quantity * s.weight AS weight,
  CAST(CEIL(l.quantity / s.box_qty) AS INT) AS noofbox, l.dispatchqty, l.vatrate
FROM sale_doc d JOIN sale_line l ON l.doc_id = d.doc_id JOIN txtp t ON t.txtp = d.txtp
JOIN stock s ON s.client_id = d.client_id AND s.co = d.co AND s.stockcode = l.stockcode AND s.linkcode = l.linkcode;

CREATE VIEW grv_v AS
SELECT g.*, CASE WHEN g.is_return = 'Y' THEN -1 ELSE 1 END AS doc_sign,
  CASE WHEN g.is_return = 'Y' THEN 0 ELSE g.excl END AS in_excl,
  CASE WHEN g.is_return = 'Y' THEN g.excl ELSE 0 END AS ret_excl
FROM grv g;

-- Ledgers: the balance of an account at a date is the sum of its amounts up to that date.
CREATE VIEW deb_ledger AS
SELECT client_id, co, account, DATE '1900-01-01' AS trandate, opening_balance AS amount FROM debtor
UNION ALL SELECT client_id, co, account, trandate, sign * linetotalincl FROM sale_line_v WHERE paytype = 'ACC'
UNION ALL SELECT client_id, co, account, trandate, -amount FROM deb_payment;

CREATE VIEW crd_ledger AS
SELECT client_id, co, account, DATE '1900-01-01' AS trandate, opening_balance AS amount FROM creditor
UNION ALL SELECT client_id, co, account, trandate, (in_excl - ret_excl) * (100 + vatrate) / 100 FROM grv_v
UNION ALL SELECT client_id, co, account, trandate, -amount FROM crd_payment;

-- ===== Dates relative to the load day, and the remaining tender amounts =====
UPDATE sale_doc SET trandate = DATEADD(DAY, -days_ago, DATEADD(YEAR, -years_ago, CURRENT_DATE));
UPDATE deb_payment SET trandate = DATEADD(DAY, -days_ago, DATEADD(YEAR, -years_ago, CURRENT_DATE));
UPDATE grv SET trandate = DATEADD(DAY, -days_ago, DATEADD(YEAR, -years_ago, CURRENT_DATE));
UPDATE crd_payment SET trandate = DATEADD(DAY, -days_ago, DATEADD(YEAR, -years_ago, CURRENT_DATE));
UPDATE gl_txn SET trandate = DATEADD(DAY, -days_ago, DATEADD(YEAR, -years_ago, CURRENT_DATE));
UPDATE doc_tender x SET amount = ROUND((SELECT SUM(v.linetotalincl) FROM sale_line_v v WHERE v.doc_id = x.doc_id), 2)
  - COALESCE((SELECT SUM(y.amount) FROM doc_tender y WHERE y.doc_id = x.doc_id AND y.amount IS NOT NULL), 0)
  WHERE amount IS NULL;
