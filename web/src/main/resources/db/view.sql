-- view tables, sequences and reference rows (idempotent: run at every start)

-- product definition: the DWs (tabs) of a product and the policy-element component (VO) each one shows
CREATE TABLE IF NOT EXISTS WEB_PRD_TAB (
  C_TAB_ID VARCHAR2(50) PRIMARY KEY,
  C_PROD_NO VARCHAR2(20),
  C_DW_NME VARCHAR2(100),
  C_VO_NME VARCHAR2(50),
  N_SEQ_NO NUMBER(4,0));
-- product definition: the policy elements of a product per component (C_CVRG_NO set for coverage elements)
CREATE TABLE IF NOT EXISTS WEB_PRD_ELE (
  C_ELE_ID VARCHAR2(50) PRIMARY KEY,
  C_PROD_NO VARCHAR2(20),
  C_CMP_NME VARCHAR2(50),
  C_CVRG_NO VARCHAR2(20),
  C_NME_EN VARCHAR2(100),
  C_NME_CN VARCHAR2(100),
  N_SEQ_NO NUMBER(4,0));

-- group members of an application and their coverages (rows are made by users and tests)
CREATE TABLE IF NOT EXISTS WEB_APP_GRP_MEMBER (
  C_PK_ID VARCHAR2(50) DEFAULT RANDOM_UUID() PRIMARY KEY,
  C_APP_NO VARCHAR2(100),
  N_SEQ_NO NUMBER(6,0),
  C_NME VARCHAR2(100),
  C_SEX VARCHAR2(10),
  C_CERTF_CLS VARCHAR2(10),
  C_CERTF_CDE VARCHAR2(50),
  T_BIRTHDAY TIMESTAMP,
  C_OCCUP_CDE VARCHAR2(20));
CREATE TABLE IF NOT EXISTS WEB_APP_GRP_CVRG (
  C_PK_ID VARCHAR2(50) DEFAULT RANDOM_UUID() PRIMARY KEY,
  C_APP_NO VARCHAR2(100),
  N_SEQ_NO NUMBER(6,0),
  C_CVRG_NO VARCHAR2(20),
  N_AMT NUMBER(16,2),
  N_PRM NUMBER(16,2));

-- product 030001 (accident insurance): its DWs
MERGE INTO WEB_PRD_TAB KEY(C_TAB_ID) VALUES('030001-1', '030001', 'policy.030001.base_DW', 'Base', 1);
MERGE INTO WEB_PRD_TAB KEY(C_TAB_ID) VALUES('030001-2', '030001', 'policy.030001.applicant_DW', 'Applicant', 2);
MERGE INTO WEB_PRD_TAB KEY(C_TAB_ID) VALUES('030001-3', '030001', 'policy.030001.insured_DW', 'Insured', 3);
MERGE INTO WEB_PRD_TAB KEY(C_TAB_ID) VALUES('030001-4', '030001', 'policy.030001.pay_DW', 'Pay', 4);
MERGE INTO WEB_PRD_TAB KEY(C_TAB_ID) VALUES('030001-5', '030001', 'policy.030001.cvrg_DW', 'Cvrg', 5);
-- product 030001: its policy elements (coverages 030101 accidental injury, 030102 accidental medical)
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-B1', '030001', 'Base', NULL, 'Base.CAppNo', '投保单号', 1);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-B2', '030001', 'Base', NULL, 'Base.CPlyNo', '保单号', 2);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-B3', '030001', 'Base', NULL, 'Base.CAppTyp', '投保单类型', 3);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-A1', '030001', 'Applicant', NULL, 'Applicant.CAppCde', '投保人代码', 1);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-A2', '030001', 'Applicant', NULL, 'Applicant.CAppNme', '投保人名称', 2);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-A3', '030001', 'Applicant', NULL, 'Applicant.CCertfCde', '证件号码', 3);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-I1', '030001', 'Insured', NULL, 'Insured.CInsuredNme', '被保险人名称', 1);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-I2', '030001', 'Insured', NULL, 'Insured.CCertfCde', '证件号码', 2);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-C1', '030001', 'Cvrg', '030101', 'Cvrg.CCvrgNo', '险别代码', 1);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-C2', '030001', 'Cvrg', '030101', 'Cvrg.NAmt', '保额', 2);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-C3', '030001', 'Cvrg', '030101', 'Cvrg.NPrm', '保费', 3);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-C4', '030001', 'Cvrg', '030102', 'Cvrg.CCvrgNo', '险别代码', 1);
MERGE INTO WEB_PRD_ELE KEY(C_ELE_ID) VALUES('030001-C5', '030001', 'Cvrg', '030102', 'Cvrg.NAmt', '保额', 2);
