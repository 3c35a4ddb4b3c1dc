/*
 * Reads policy, co-insurance, account and code-table data for the payment code, and writes finance
 * policy records. getPlyBaseByPlyNo turns a policy base row from policyDao into a
 * PolicyMainObject. The remaining reads go through commonDao, either as HQL with escaped literals
 * or as native SQL with bound parameters. Writes must happen in order: setMainPolicy saves the
 * FinPolicy and returns its id, which setSubPolicy then sets as the foreign key on each sub-policy
 * row before saving them. policyDao and commonDao must be injected before use.
 */
package com.talnolin.pcis.policy.payment.vo.db;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.SQLPara;
import com.talnolin.pcis.policy.common.utils.VoToucher;
import com.talnolin.pcis.policy.dm.PolicyAppDAO;
import com.talnolin.pcis.policy.dm.PolicyDAO;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.MmPayPlanVO;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.vo.PlyBaseVO;
import com.talnolin.pcis.policy.vo.PlyCiVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.log4j.Logger;

/**
 * 获取承保数据
 */
public class PolicyDbService {
    //获取logger记录器
    private Logger logger = Logger.getLogger(getClass());
    private PolicyDAO policyDao;//注入policyDao属性
    private PolicyAppDAO policyAppDao;//注入policyAppDao属性
    private CommonDao commonDao;//注入commonDao属性

    /**
     * 通过【保单号】获得主险信息表中PlyBase数据
     */
    public PolicyMainObject getPlyBaseByPlyNo(String plyNo) throws Exception {
        PolicyMainObject pocObj = null;
        // Unlike the endorsement lookup, a missing base row throws here instead of returning null.
        PlyBaseVO base = policyDao.getPlyBaseByPlyNo(plyNo);
        if (base == null) {
            throw new Exception("【收付系统】承保与数据库交互出现异常，根据保单号无法获得PlyBaseVo数据");
        }
        pocObj = new PolicyMainObject();
        pocObj.setPlyBase(base);
        // "CEdrNo is null" keeps policy-level pay rows and drops endorsement rows. Two or more
        // matching rows set pay to true.
        List list = policyDao.find("From PlyPayVO where CPlyNo='" + escapeLiteral(base.getCPlyNo()) + "' and CEdrNo is null");
        if (list.size() > 1) {
            pocObj.setPay(true);
        }
        // Only true values are set here. When the condition fails, pay, together-coverage and its
        // flag keep whatever PolicyMainObject starts with. A null co-insurance mark counts as
        // together-coverage.
        if (!"0".equals(base.getCCiMrk())) {
            pocObj.setTogetherCvrg(true);
            pocObj.setTogetherFlag(base.getCCiMrk());
        }

        // Group mark "1" also clears separate; any other mark is copied unchanged.
        if ("1".equals(base.getCGrpMrk())) {
            if ("060005".equals(base.getCProdNo())) {
                pocObj.setGrpMrk("1");
            } else {
                pocObj.setGrpMrk(base.getCGrpMrk());
            }
            pocObj.setSeparate(false);
        } else {
            pocObj.setGrpMrk(base.getCGrpMrk());
        }


        pocObj.setCAppNo(base.getCAppNo());
        pocObj.setCPlyNo(base.getCPlyNo());
        pocObj.setCDptCde(base.getCDptCde());
        pocObj.setCProdNo(base.getCProdNo());
        return pocObj;
    }

    /**
     * Passes the HQL to commonDao unchanged, so the caller must escape any literal it builds into
     * the string.
     */
    public List find(String hql) throws Exception {
        return commonDao.find(hql);
    }

    /**
     * 保存主保单信息并返回主键ID
     */
    public String setMainPolicy(FinPolicy finPolicy) throws Exception {
        // VoToucher runs before the save, so whatever it sets on the record is saved with it. The
        // id is read after saveOrUpdate and is the value setSubPolicy expects as pk.
        VoToucher.touch(finPolicy);//保单信息
        commonDao.saveOrUpdate(finPolicy);
        return finPolicy.getId();
    }

    /**
     * 子保单数据插入MM_POLICYLIST_TI表
     */
    public void setSubPolicy(List<SubPolicyList> list, String pk) throws Exception {
        //收付系统插入MM_POLICYLIST_TI表外键的值
        if (pk != null) {
            logger.info("【收付系统】已经准备好" + list.size() + "条数据即将插入MM_POLICYLIST_TI表");
            // Every row gets the same pk as seqpolicy, the field the endorsement log-out queries
            // later match on. An empty list still reaches saveAll.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSeqpolicy(pk);
                    VoToucher.touch(list.get(i));
                }
            }
            commonDao.saveAll(list);
        } else {
            // Rejecting a null pk here means no sub-policy row is saved without its foreign key.
            throw new Exception("插入MM_POLICYLIST_TI表的数据外键值为空");
        }
    }

    /**
     * 保存缴费计划信息
     */
    public void setPayPlan(List<MmPayPlanVO> list) throws Exception {
        // Rows are saved as given, with no touch and no key set, unlike setSubPolicy.
        commonDao.saveAll(list);//保存收付信息
    }

    /**
     * 联共保主附险信息
     */
    public List<PlyCiVO> getCiDataByPlyNo(String plyNo) throws Exception {
        List<PlyCiVO> list = commonDao.find("From PlyCiVO where CPlyNo='" + escapeLiteral(plyNo) + "' and CEdrNo is null");
        // Only a null result throws; an empty list is returned as is. The message shows the plyNo
        // before escaping.
        if (list == null) {
            throw new Exception("【收付系统】承保与数据库交互出现异常，根据SQL：From PlyCiVO where CPlyNo='" + plyNo + "'语句无法获得数据");
        } else {
            return list;
        }
    }

    /**
     * 共保信息表
     */
    public List<PlyCiVO> getCiDataCoinsurerCde(String CoinsurerCde, String plyNo) throws Exception {
        // Narrows the getCiDataByPlyNo query to one co-insurer and keeps the same null-only check.
        List<PlyCiVO> list = commonDao.find("From PlyCiVO where CCoinsurerCde='" + escapeLiteral(CoinsurerCde) + "' and CPlyNo='" + escapeLiteral(plyNo) + "' and CEdrNo is null");
        if (list == null) {
            throw new Exception("【收付系统】承保与数据库交互出现异常，根据SQL：From PlyCiVO where CCoinsurerCde='" + CoinsurerCde + "'语句无法获得数据");
        } else {
            return list;
        }
    }

    public List getAcctinfoObj(String plyNo) throws Exception {
        // Joins each account to its bank by bank code and returns maps keyed CBankCde, CAcctNo and
        // CBankname. Accounts whose bank code has no matching bank row are left out.
        return commonDao.find("select new Map(a.CBankCde as CBankCde,a.CAcctNo as CAcctNo,b.CBankname as CBankname)From PlyAcctinfoVO a,FinBankNetVO b where a.CPlyNo='" + escapeLiteral(plyNo) + "' and a.CBankCde=b.CBankcode");
    }

    public String getFinanceChaSub(String chaSub) throws Exception {
        String financeChaSub = null;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT A.C_DISP_CDE  AS CDE FROM WEB_BAS_COMM_CODE A WHERE  C_CDE=?");
        SQLPara sqlPara = new SQLPara();
        sqlPara.add(chaSub);
        RowSet rs = null;
        rs = commonDao.queryNativeSQL(sql.toString(), sqlPara, false);
        // Only the first row is read. No row, or a null CDE value, ends in the exception below.
        if (rs.next()) {
            financeChaSub = rs.getString("CDE");
        }
        if (financeChaSub == null) {
            throw new Exception("查询通用代码表(WEB_BAS_COMM_CODE)，未能获取到财务系统渠道子类的编码！请联系系统维护人员！");
        }
        return financeChaSub;
    }

    public List getCusComAcct(String cRelCde) throws Exception {
        Map cusComAcct = null;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT  C_ACCNT_NO AS accntno,C_BANK_CDE AS bankCde,C_BANK AS bankNme FROM WEB_CUS_COM_ACCT  a WHERE a.c_accnt_type='2' AND  a.c_rel_cde =?");
        SQLPara sqlPara = new SQLPara();
        sqlPara.add(cRelCde);
        RowSet rs = null;
        rs = commonDao.queryNativeSQL(sql.toString(), sqlPara, false);
        // Only the first matching account is used. Its map uses the same keys as getAcctinfoObj,
        // so callers can read either result the same way. No row yields an empty list, not null.
        if (rs.next()) {
            cusComAcct = new HashMap();
            cusComAcct.put("CBankname", rs.getString("bankNme"));
            cusComAcct.put("CBankCde", rs.getString("bankCde"));
            cusComAcct.put("CAcctNo", rs.getString("accntno"));
        }
        if (cusComAcct == null) {
            return new ArrayList();
        } else {
            List list = new ArrayList();
            list.add(cusComAcct);
            return list;
        }
    }

    /**
     * Returns null when no channel matches, unlike the list-returning lookups. The fixed
     * 'codeKind' column is selected but never read.
     */
    public Map getCusCha(String cRelCde) throws Exception {
        Map cusCha = null;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT C_CHA_CDE as chaCde, C_CHA_NME as chaNme, 'codeKind' FROM  WEB_CUS_CHA  WHERE C_CHA_CDE =?");
        SQLPara sqlPara = new SQLPara();
        sqlPara.add(cRelCde);
        RowSet rs = null;
        rs = commonDao.queryNativeSQL(sql.toString(), sqlPara, false);
        if (rs.next()) {
            cusCha = new HashMap();
            cusCha.put("chaCde", rs.getString("chaCde"));
            cusCha.put("chaNme", rs.getString("chaNme"));
        }
        return cusCha;
    }

    /**
     * Returns a one-map list keyed cCde and cNme from the first match, and throws when there is no
     * match.
     */
    public List getCiNameObj(String ciCode) throws Exception {
        Map ciName = null;
        StringBuffer sql = new StringBuffer();
        sql.append("  select C_CDE as cCde,C_CNM  as cNme from web_bas_comm_code where C_CDE=?");
        SQLPara sqlPara = new SQLPara();
        sqlPara.add(ciCode);
        RowSet rs = null;
        rs = commonDao.queryNativeSQL(sql.toString(), sqlPara, false);
        if (rs.next()) {
            ciName = new HashMap();
            ciName.put("cCde", rs.getString("cCde"));
            ciName.put("cNme", rs.getString("cNme"));
        }
        if (ciName == null) {
            throw new Exception("查询主共保方公司信息(web_bas_comm_code)，未能获取到主共保方公司信息！请联系系统维护人员！");
        } else {
            List list = new ArrayList();
            list.add(ciName);
            return list;
        }
    }

    public List getAcctinPaymentObj(String appNo) throws Exception {
        // Only a null result throws; no matching rows gives an empty list.
        List list = commonDao.find("from PayConfirmInfoVO  p where  p.CAppNo='" + escapeLiteral(appNo) + "'");
        if (list == null) {
            throw new Exception("【收付系统】承保见费出单与数据库交互出现异常，无法获取见费出单的账号信息数据！");
        }
        return list;
    }

    /**
     * Runs the same query and null check as getAcctinPaymentObj.
     */
    public List getAcctinPaymentEdrObj(String appNo) throws Exception {
        List list = commonDao.find("from PayConfirmInfoVO  p where p.CAppNo='" + escapeLiteral(appNo) + "'");
        if (list == null) {
            throw new Exception("【收付系统】承保见费出单与数据库交互出现异常，无法获取见费出单的账号信息数据！");
        }
        return list;
    }

    /**
     * Doubles single quotes so each value stays one HQL literal, so "A'B" becomes "A''B". Null
     * passes through and is written into the query as the text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public PolicyDAO getPolicyDao() {
        return policyDao;
    }

    public void setPolicyDao(PolicyDAO policyDao) {
        this.policyDao = policyDao;
    }

    public CommonDao getCommonDao() {
        return commonDao;
    }

    public void setCommonDao(CommonDao commonDao) {
        this.commonDao = commonDao;
    }

    public PolicyAppDAO getPolicyAppDao() {
        return policyAppDao;
    }

    public void setPolicyAppDao(PolicyAppDAO policyAppDao) {
        this.policyAppDao = policyAppDao;
    }


}
