-- dataload tables, sequences and reference rows (idempotent: run at every start)

-- product application templates: one preset value per row (component, entry number within the
-- component, property, value as text; dates as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss)
CREATE TABLE IF NOT EXISTS WEB_PRD_TPL_ELEM (
  C_PROD_NO VARCHAR2(20) NOT NULL,
  C_COMPONENT VARCHAR2(50) NOT NULL,
  N_ENTRY_NO NUMBER(6,0) NOT NULL,
  C_PROP_NME VARCHAR2(50) NOT NULL,
  C_PROP_VAL VARCHAR2(500),
  PRIMARY KEY (C_PROD_NO, C_COMPONENT, N_ENTRY_NO, C_PROP_NME));

-- individual customers (client code and name, then the applicant elements they fill)
CREATE TABLE IF NOT EXISTS WEB_CUS_INDI_INFO (
  C_CLNT_CDE VARCHAR2(30) PRIMARY KEY,
  C_CLNT_NME VARCHAR2(100),
  C_CERTF_CLS VARCHAR2(10),
  C_CERTF_CDE VARCHAR2(50),
  C_CUS_LVL VARCHAR2(10),
  C_WORK_DPT VARCHAR2(100),
  C_WORK_AREA VARCHAR2(20),
  C_ZIP_CDE VARCHAR2(10));

-- endorsement configuration: what an endorsement type may change on a product for a reason bundle.
-- C_ITEM_TYP: BTN (C_ITEM_NME = button mark), MONO_PROP / POLY_PROP (C_ITEM_NME = Component.property),
-- MONO_COM / POLY_COM (C_ITEM_NME = component); C_OPR_TYP: operations of a POLY_COM row, letters of
-- A (add), R (remove), U (update)
CREATE TABLE IF NOT EXISTS WEB_EDR_CONF_ITEM (
  C_EDR_TYP VARCHAR2(10) NOT NULL,
  C_PROD_NO VARCHAR2(20) NOT NULL,
  C_RSN_BUNDLE_CDE VARCHAR2(50) NOT NULL,
  C_ITEM_TYP VARCHAR2(10) NOT NULL,
  C_ITEM_NME VARCHAR2(100) NOT NULL,
  C_OPR_TYP VARCHAR2(3),
  PRIMARY KEY (C_EDR_TYP, C_PROD_NO, C_RSN_BUNDLE_CDE, C_ITEM_TYP, C_ITEM_NME));
