-- core tables, sequences and reference rows (idempotent: run at every start)

-- users of the sign-in stand-in (AuthUtils.login); C_ENABLED '1' = may sign in
CREATE TABLE IF NOT EXISTS WEB_SYS_USER (
  C_USER_CDE   VARCHAR2(30)  NOT NULL PRIMARY KEY,
  C_PASSWORD   VARCHAR2(100) NOT NULL,
  C_OP_CDE     VARCHAR2(30),
  C_COMPANY_ID VARCHAR2(20),
  C_OP_REL_CDE VARCHAR2(30),
  C_ENABLED    CHAR(1) DEFAULT '1' NOT NULL
);

-- departments; C_SNR_DPT = parent department, N_DPT_LEVL 1 = head office, 2 = branch company, ...
CREATE TABLE IF NOT EXISTS WEB_ORG_DPT (
  C_DPT_CDE  VARCHAR2(20) NOT NULL PRIMARY KEY,
  C_DPT_CNM  VARCHAR2(100),
  C_SNR_DPT  VARCHAR2(20),
  N_DPT_LEVL NUMBER(2,0)
);

-- code lists of the code-list service: the text of each code of a list
CREATE TABLE IF NOT EXISTS WEB_BAS_CODELIST (
  C_CODE_LIST VARCHAR2(50)  NOT NULL,
  C_CDE       VARCHAR2(50)  NOT NULL,
  C_CNM       VARCHAR2(200),
  PRIMARY KEY (C_CODE_LIST, C_CDE)
);

-- name = value pairs a code carries; LIST(name='value') keeps only the codes that carry the pair
CREATE TABLE IF NOT EXISTS WEB_BAS_CODELIST_PARA (
  C_CODE_LIST VARCHAR2(50)  NOT NULL,
  C_CDE       VARCHAR2(50)  NOT NULL,
  C_PARA_NME  VARCHAR2(50)  NOT NULL,
  C_PARA_VAL  VARCHAR2(200) NOT NULL,
  PRIMARY KEY (C_CODE_LIST, C_CDE, C_PARA_NME, C_PARA_VAL)
);

-- claims, as far as the claim-progress view reads them
CREATE TABLE IF NOT EXISTS WEB_CLM_MAIN (
  C_RPT_NO      VARCHAR2(50) NOT NULL PRIMARY KEY,
  C_PLY_NO      VARCHAR2(50),
  C_CLM_DPT_CDE VARCHAR2(20),
  T_ACDNT_TM    TIMESTAMP,
  C_DUTY_TYP    VARCHAR2(2),
  N_DUTY_RAT    NUMBER(6,2),
  C_CLM_CUR     VARCHAR2(3),
  N_GUESS_AMT   NUMBER(16,2),
  N_PAY_AMT     NUMBER(16,2),
  C_CLM_STS     VARCHAR2(2),
  T_UPD_TM      TIMESTAMP
);

-- serials of the finance numbers (FinanceIdGenerator)
CREATE SEQUENCE IF NOT EXISTS SEQ_RCPTNO START WITH 1;
CREATE SEQUENCE IF NOT EXISTS SEQ_BATCHNO START WITH 1;
CREATE SEQUENCE IF NOT EXISTS SEQ_CUSTSEQ START WITH 1;
