/*
 * Holds only public string constants for type codes, method names, item codes, currency codes and
 * product numbers, with no behavior. Most item codes are paired with a constant whose value starts
 * with write. Every member except the prodNos array is a static final String, so Java inlines
 * these compile-time constants into each class that reads them, and a changed value takes effect
 * only after those classes are recompiled. prodNos holds the single entry 062003, the digits that
 * also appear in the names of the PaymentUtils checks MainSceneAction runs before a policy or
 * endorsement.
 */
package com.talnolin.pcis.policy.payment.resources;

public class PaymentProjectResources {

	// 常量标识类 标识数据的条件 或 具体数据
	public static final String PA = "PA";
	/**
	 * With PA above, these are four two-letter codes. Their second letters match the A, E and Z
	 * method-name constants and the A, E, T and Z prefixes of the item codes.
	 */
	public static final String PE = "PE";
	public static final String PT = "PT";
	public static final String PZ = "PZ";
	
	// MainSceneAction 中执行的方法名
	public static final String A = "sendPolicyApplicationToPayment";
	/**
	 * Along with A above, each value is spelled exactly like a public method of MainSceneAction (A
	 * for policy, E for endorsement, Z for logout), so renaming one of those methods without
	 * changing the matching string here leaves the two out of step.
	 */
	public static final String E = "sendEndorsementApplicationToPayment";
	public static final String Z = "sendLogoutApplicationToPayment";
	
	/**
	 * These are six codes beginning with C. CP and CY reappear as the first field of the claim
	 * item codes below.
	 */
	public static final String CP = "CP";
	public static final String CY = "CY";
	public static final String CJ = "CJ";
	public static final String CK = "CK";
	public static final String CZ = "CZ";
	public static final String CR = "CR";
	
	public static final String C = "sendClmMainApplicationToPayment";
	
	
	//-----立案表
	public static final String CLM_IC_MRK = "CP-0-0";
	/**
	 * In the claim blocks, the code sits in the constant whose name contains IC and the write name
	 * in the shorter one. From CLM_CPrepay_Mrk on, the constant ending in _No holds the write
	 * name, the reverse of the premium groups, where _NO marks the code.
	 */
	public static final String CLM_MRK = "writeClm_IcMrk";
	
	public static final String CLM_IC_TYP = "CP-1-0";
	public static final String CLM_TYP = "writeClm_IcTyp";
	
	//-----立案表
	public static final String CLM_IC_TYP_NO = "CP-1-1";
	public static final String CLM_TYP_NO = "writeClm_IcTypNo";
	
	
	//-----赔款收付表
	public static final String CLM_CPrepay_Mrk = "CY-1";
	/**
	 * CLM_CPrepay_Mrk, CLM_Recp_Mrk and CLM_Recover_Mrk all hold CY-1, so a lookup by this code
	 * alone cannot tell the three apart; only their paired write names differ.
	 */
	public static final String CLM_CPrepay_Mrk_No = "writeClm_CPrepayMrk";
	
	
	//-----收付损余回收表
	public static final String CLM_Recp_Mrk = "CY-1";
	public static final String CLM_Recp_Mrk_No = "writeClm_RecpMrk";
	
	public static final String CLM_Recover_Mrk = "CY-1";
	public static final String CLM_Recover_Mrk_No = "writeClm_RecoverMrk";

	
	
	// 保费项目类-应收保费(保费计算书)
	public static final String POLICY_PRM_NO = "A01-0-0-0";
	/**
	 * The policy group has eight codes, A01 to A08, each followed by its write name, which is
	 * write plus the constant name without _NO (POLICY_PRM_NO A01-0-0-0 pairs with
	 * writePOLICY_PRM). The second field is 0 for odd numbers and 1 for even ones, in step with
	 * the receivable and received labels, and the last field is 1 only for 07 and 08.
	 */
	public static final String POLICY_PRM = "writePOLICY_PRM";
	// 保费项目类-实收保费(保费计算书)
	public static final String POLICY_PAY_PRM_NO = "A02-1-0-0";
	public static final String POLICY_PAY_PRM = "writePOLICY_PAY_PRM";
	// 标的项目类-应收保费(主险保费)
	public static final String POLICY_MAIN_PRM_NO = "A03-0-3-0";
	public static final String POLICY_MAIN_PRM = "writePOLICY_MAIN_PRM";
	// 标的项目类-实收保费(主险保费)
	public static final String POLICY_MAIN_PAY_PRM_NO = "A04-1-3-0";
	public static final String POLICY_MAIN_PAY_PRM = "writePOLICY_MAIN_PAY_PRM";
	// 标的项目类-应收保费(附加险分摊保费)
	public static final String POLICY_MINOR_PRM_NO = "A05-0-4-0";
	public static final String POLICY_MINOR_PRM = "writePOLICY_MINOR_PRM";
	// 标的项目类-实收保费(附加险分摊保费)
	public static final String POLICY_MINOR_PAY_PRM_NO = "A06-1-4-0";
	public static final String POLICY_MINOR_PAY_PRM = "writePOLICY_MINOR_PAY_PRM";
	// 保费项目类-应收保费(保费计算书),同业共保
	public static final String POLICY_SEPARATE_PRM_NO = "A07-0-0-1";
	public static final String POLICY_SEPARATE_PRM = "writePOLICY_SEPARATE_PRM";
	// 保费项目类-实收保费(保费计算书),同业共保
	public static final String POLICY_SEPARATE_PAY_PRM_NO = "A08-1-0-1";
	public static final String POLICY_SEPARATE_PAY_PRM = "writePOLICY_SEPARATE_PAY_PRM";

	
	// 保费项目类-应收保费(保费计算书)
	public static final String ENDORSEMENT_PRM_NO = "E01-0-0-0";
	/**
	 * The endorsement group repeats the policy layout with prefix E. The fields after each number
	 * are identical to the matching A entry, so E05-0-4-0 lines up with A05-0-4-0.
	 */
	public static final String ENDORSEMENT_PRM = "writeENDORSEMENT_PRM";
	// 保费项目类-实收保费(保费计算书)
	public static final String ENDORSEMENT_PAY_PRM_NO = "E02-1-0-0";
	public static final String ENDORSEMENT_PAY_PRM = "writeENDORSEMENT_PAY_PRM";
	// 标的项目类-应收保费(主险保费)
	public static final String ENDORSEMENT_MAIN_PRM_NO = "E03-0-3-0";
	public static final String ENDORSEMENT_MAIN_PRM = "writeENDORSEMENT_MAIN_PRM";
	// 标的项目类-实收保费(主险保费)
	public static final String ENDORSEMENT_MAIN_PAY_PRM_NO = "E04-1-3-0";
	public static final String ENDORSEMENT_MAIN_PAY_PRM = "writeENDORSEMENT_MAIN_PAY_PRM";
	// 标的项目类-应收保费(附加险分摊保费)
	public static final String ENDORSEMENT_MINOR_PRM_NO = "E05-0-4-0";
	public static final String ENDORSEMENT_MINOR_PRM = "writeENDORSEMENT_MINOR_PRM";
	// 标的项目类-实收保费(附加险分摊保费)
	public static final String ENDORSEMENT_MINOR_PAY_PRM_NO = "E06-1-4-0";
	public static final String ENDORSEMENT_MINOR_PAY_PRM = "writeENDORSEMENT_MINOR_PAY_PRM";
	// 保费项目类-应收保费(保费计算书),同业共保
	public static final String ENDORSEMENT_SEPARATE_PRM_NO = "E07-0-0-1";
	public static final String ENDORSEMENT_SEPARATE_PRM = "writeENDORSEMENT_SEPARATE_PRM";
	// 保费项目类-实收保费(保费计算书),同业共保
	public static final String ENDORSEMENT_SEPARATE_PAY_PRM_NO = "E08-1-0-1";
	public static final String ENDORSEMENT_SEPARATE_PAY_PRM = "writeENDORSEMENT_SEPARATE_PAY_PRM";
	
	

	// 保费项目类-应收保费(保费计算书)
	public static final String BACKCVRG_PRM_NO = "T01-0-0-0";
	/**
	 * The T group, with BACKCVRG names, follows the same eight-entry layout.
	 */
	public static final String BACKCVRG_PRM = "writeBACKCVRG_PRM";
	// 保费项目类-实收保费(保费计算书)
	public static final String BACKCVRG_PAY_PRM_NO = "T02-1-0-0";
	public static final String BACKCVRG_PAY_PRM = "writeBACKCVRG_PAY_PRM";
	// 标的项目类-应收保费(主险保费)
	public static final String BACKCVRG_MAIN_PRM_NO = "T03-0-3-0";
	public static final String BACKCVRG_MAIN_PRM = "writeBACKCVRG_MAIN_PRM";
	// 标的项目类-实收保费(主险保费)
	public static final String BACKCVRG_MAIN_PAY_PRM_NO = "T04-1-3-0";
	public static final String BACKCVRG_MAIN_PAY_PRM = "writeBACKCVRG_MAIN_PAY_PRM";
	// 标的项目类-应收保费(附加险分摊保费)
	public static final String BACKCVRG_MINOR_PRM_NO = "T05-0-4-0";
	public static final String BACKCVRG_MINOR_PRM = "writeBACKCVRG_MINOR_PRM";
	// 标的项目类-实收保费(附加险分摊保费)
	public static final String BACKCVRG_MINOR_PAY_PRM_NO = "T06-1-4-0";
	public static final String BACKCVRG_MINOR_PAY_PRM = "writeBACKCVRG_MINOR_PAY_PRM";
	// 保费项目类-应收保费(保费计算书),同业共保
	public static final String BACKCVRG_SEPARATE_PRM_NO = "T07-0-0-1";
	public static final String BACKCVRG_SEPARATE_PRM = "writeBACKCVRG_SEPARATE_PRM";
	// 保费项目类-实收保费(保费计算书),同业共保
	public static final String BACKCVRG_SEPARATE_PAY_PRM_NO = "T08-1-0-1";
	public static final String BACKCVRG_SEPARATE_PAY_PRM = "writeBACKCVRG_SEPARATE_PAY_PRM";
	
	// 保费项目类-应收保费(保费计算书)
	public static final String LOGOUT_PRM_NO = "Z01-0-0-0";
	/**
	 * The logout group, prefix Z, completes the set; Z matches PZ and the logout method constant
	 * Z.
	 */
	public static final String LOGOUT_PRM = "writeLOGOUT_PRM";
	// 保费项目类-实收保费(保费计算书)
	public static final String LOGOUT_PAY_PRM_NO = "Z02-1-0-0";
	public static final String LOGOUT_PAY_PRM = "writeLOGOUT_PAY_PRM";
	// 标的项目类-应收保费(主险保费)
	public static final String LOGOUT_MAIN_PRM_NO = "Z03-0-3-0";
	public static final String LOGOUT_MAIN_PRM = "writeLOGOUT_MAIN_PRM";
	// 标的项目类-实收保费(主险保费)
	public static final String LOGOUT_MAIN_PAY_PRM_NO = "Z04-1-3-0";
	public static final String LOGOUT_MAIN_PAY_PRM = "writeLOGOUT_MAIN_PAY_PRM";
	// 标的项目类-应收保费(附加险分摊保费)
	public static final String LOGOUT_MINOR_PRM_NO = "Z05-0-4-0";
	public static final String LOGOUT_MINOR_PRM = "writeLOGOUT_MINOR_PRM";
	// 标的项目类-实收保费(附加险分摊保费)
	public static final String LOGOUT_MINOR_PAY_PRM_NO = "Z06-1-4-0";
	public static final String LOGOUT_MINOR_PAY_PRM = "writeLOGOUT_MINOR_PAY_PRM";
	// 保费项目类-应收保费(保费计算书),同业共保
	public static final String LOGOUT_SEPARATE_PRM_NO = "Z07-0-0-1";
	public static final String LOGOUT_SEPARATE_PRM = "writeLOGOUT_SEPARATE_PRM";
	// 保费项目类-实收保费(保费计算书),同业共保
	public static final String LOGOUT_SEPARATE_PAY_PRM_NO = "Z08-1-0-1";
	public static final String LOGOUT_SEPARATE_PAY_PRM = "writeLOGOUT_SEPARATE_PAY_PRM";

	// 币别类
	public static final String FIN_BASE_CUR_01 = "01";
	/**
	 * Two-digit codes run from 01 to 12 and then from 41 to 48 with nothing between. The constant
	 * names only repeat the digits, so nothing here maps them to the letter codes below.
	 */
	public static final String FIN_BASE_CUR_02 = "02";
	public static final String FIN_BASE_CUR_03 = "03";
	public static final String FIN_BASE_CUR_04 = "04";
	public static final String FIN_BASE_CUR_05 = "05";
	public static final String FIN_BASE_CUR_06 = "06";
	public static final String FIN_BASE_CUR_07 = "07";
	public static final String FIN_BASE_CUR_08 = "08";
	public static final String FIN_BASE_CUR_09 = "09";
	public static final String FIN_BASE_CUR_10 = "10";
	public static final String FIN_BASE_CUR_11 = "11";
	public static final String FIN_BASE_CUR_12 = "12";
	public static final String FIN_BASE_CUR_41 = "41";
	public static final String FIN_BASE_CUR_42 = "42";
	public static final String FIN_BASE_CUR_43 = "43";
	public static final String FIN_BASE_CUR_44 = "44";
	public static final String FIN_BASE_CUR_45 = "45";
	public static final String FIN_BASE_CUR_46 = "46";
	public static final String FIN_BASE_CUR_47 = "47";
	public static final String FIN_BASE_CUR_48 = "48";
	
	/**
	 * These are three-letter ISO 4217 currency codes, kept as plain strings separate from the
	 * numeric codes above.
	 */
	public static final String FIN_BASE_CUR_CNY = "CNY";
	public static final String FIN_BASE_CUR_USD = "USD";
	public static final String FIN_BASE_CUR_HKD = "HKD";
	public static final String FIN_BASE_CUR_CHF = "CHF";
	public static final String FIN_BASE_CUR_JPY = "JPY";
	public static final String FIN_BASE_CUR_GBP = "GBP";
	public static final String FIN_BASE_CUR_EUR = "EUR";
	public static final String FIN_BASE_CUR_SEK = "SEK";
	public static final String FIN_BASE_CUR_MOP = "MOP";
	
	/**
	 * This six-digit value stands alone and is not paired with any code or write name in this
	 * class.
	 */
	public static final String Self_CCoinsurerCde = "327001";
	
	
	// 产品号
	public static final String[] prodNos = { "062003" };
}
