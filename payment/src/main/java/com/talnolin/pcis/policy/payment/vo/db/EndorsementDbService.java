/*
 * Builds the endorsement view used by the payment code and gathers the finance records needed to
 * cancel an endorsement. The two getEdrBaseByEdrNo variants load the endorsement base row through
 * policyDao, copy its keys and flags into a new EndorsementObject, and differ only in which pay
 * rows they count. The two log-out methods take the policy number from before the first "-" of the
 * endorsement number. They load the matching FinPolicy rows, then load the SubPolicyList rows
 * linked to each one by id. policyDao must be injected before any query method runs, and every
 * value built into an HQL string here goes through escapeLiteral.
 */
package com.talnolin.pcis.policy.payment.vo.db;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.pcis.policy.dm.PolicyDAO;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.EndorsementObject;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.vo.PlyBaseVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class EndorsementDbService {
    //获取logger记录器
    private Logger logger = Logger.getLogger(getClass());
    private PolicyDAO policyDao;//注入policyDao属性
    private CommonDao commonDao;//注入commonDao属性

    /**
     * 通过【批单号】获得批单基础数据
     */
    public EndorsementObject getEdrBaseByEdrNo(String edrNo) throws Exception {
        PlyBaseVO base = null;// 定义PlyBaseVO类的变量
        EndorsementObject end = null;
        try {
            base = policyDao.getEdrBaseByEdrNo(edrNo);// 调用方法获得PlyBaseVO类的对象

            if (base == null) {
                logger.warn("【收付系统】承保与数据库交互出现异常，根据批单号无法获得PlyBase数据！");
                return null;
            } else {
                end = new EndorsementObject();
                end.setPlyBase(base);
                // 根据批单号查询缴费信息，多于一笔时设置pay标记
                List list = policyDao.find("From PlyPayVO where CEdrNo='" + escapeLiteral(base.getCEdrNo()) + "' and NPrmVar <>0.00");
                if (list.size() > 1) {
                    end.setPay(true);
                } else {
                    end.setPay(false);
                }
                // A co-insurance mark other than "0" turns on together-coverage, so a null mark
                // also counts as together-coverage. The mark itself is copied in both branches.
                if (!"0".equals(base.getCCiMrk())) {
                    end.setTogetherCvrg(true);
                    end.setTogetherFlag(base.getCCiMrk());
                } else {
                    end.setTogetherCvrg(false);
                    end.setTogetherFlag(base.getCCiMrk());
                }
                // These two flags always start false here. The group branch below may set separate
                // to false again but never sets it to true.
                end.setPaySeemoney(false);
                end.setSeparate(false);
                end.setCAppNo(base.getCAppNo());
                end.setCEdrNo(base.getCEdrNo());
                end.setCPlyNo(base.getCPlyNo());
                end.setCDptCde(base.getCDptCde());
                end.setCProdNo(base.getCProdNo());
            }

            // This point is reached only with a non-null base, since the null case has already
            // returned. Group mark "1" also clears separate; any other mark is copied as is.
            if ("1".equals(base.getCGrpMrk())) {
                if ("060005".equals(base.getCProdNo())) {
                    end.setGrpMrk("1");
                } else {
                    end.setGrpMrk(base.getCGrpMrk());
                }
                end.setSeparate(false);
            } else {
                end.setGrpMrk(base.getCGrpMrk());
            }

            return end;
        } catch (Exception e) {
            logger.warn("【收付系统】承保与数据库交互出现异常，根据批单号无法获得PlyBase数据！");
            throw new Exception("", e);
        }
    }

    /**
     * Returns a two-element list. Index 0 holds the FinPolicy rows. Index 1 holds a list whose
     * i-th entry is the SubPolicyList rows whose seqpolicy equals the id of FinPolicy i.
     */
    public List getLogOutDataByAppNo(String edrNo) throws Exception {
        try {
            // The policy number is the text before the first "-", so "P1-E2" gives "P1". An input
            // with no "-", or only a trailing one such as "P1-", which split trims to one part,
            // ends in the exception below.
            String[] edrNoParts = edrNo.split("-");
            if (edrNoParts.length > 1) {
                String plyNo = edrNoParts[0];
                List logOutData = new ArrayList();
                List finPolicy = policyDao.find(" from FinPolicy ts where ts.policyno='" + escapeLiteral(plyNo) + "'");
                List subPolicyList = new ArrayList();
                for (int i = 0; i < finPolicy.size(); i++) {
                    FinPolicy fin = (FinPolicy) finPolicy.get(i);
                    List list = policyDao.find("From SubPolicyList ti where ti.seqpolicy='" + escapeLiteral(fin.getId().toString()) + "'");
                    subPolicyList.add(list);
                }
                logOutData.add(finPolicy);
                logOutData.add(subPolicyList);
                return logOutData;
            } else {
                throw new Exception("【收付系统】批改注销与数据库交互出现异常，根据批单号无法获得保单号！");
            }
        } catch (Exception e) {
            throw new Exception("【收付系统】批改注销与数据库交互出现异常，根据批单号无法获得PlyBase数据！", e);
        }
    }

    /**
     * Gives the same result shape as getLogOutDataByAppNo. It keeps only FinPolicy rows with the
     * fixed data source in the query and only sub-policy rows with datatype "1".
     */
    public List getLogOutDataByAppNoOnlyPrm(String edrNo) throws Exception {
        try {
            String[] edrNoParts = edrNo.split("-");
            if (edrNoParts.length > 1) {
                String plyNo = edrNoParts[0];
                List logOutData = new ArrayList();
                List finPolicy = policyDao.find(" from FinPolicy ts where ts.policyno='" + escapeLiteral(plyNo) + "' and ts.datasource='TalnoLin_UW_FC'");
                List subPolicyList = new ArrayList();
                for (int i = 0; i < finPolicy.size(); i++) {
                    FinPolicy fin = (FinPolicy) finPolicy.get(i);
                    List list = policyDao.find("From SubPolicyList ti where ti.seqpolicy='" + escapeLiteral(fin.getId().toString()) + "' and ti.datatype='1'");
                    subPolicyList.add(list);
                }
                logOutData.add(finPolicy);
                logOutData.add(subPolicyList);
                return logOutData;
            } else {
                throw new Exception("【收付系统】批改注销与数据库交互出现异常，根据批单号无法获得保单号！");
            }
        } catch (Exception e) {
            throw new Exception("【收付系统】批改注销与数据库交互出现异常，根据批单号无法获得PlyBase数据！", e);
        }
    }

    /**
     * 通过【批单号】获得批单基础数据
     */
    public EndorsementObject getEdrBaseByEdrNo062003(String edrNo) throws Exception {
        PlyBaseVO base = null;
        EndorsementObject end = null;
        try {
            base = policyDao.getEdrBaseByEdrNo(edrNo);
            if (base == null) {
                logger.warn("【收付系统】承保与数据库交互出现异常，根据批单号无法获得PlyBase数据！");
                return null;
            } else {
                end = new EndorsementObject();
                end.setPlyBase(base);
                // Unlike getEdrBaseByEdrNo, rows with a zero premium change also count toward the
                // pay flag. The rest of the method matches it step for step.
                List list = policyDao.find("From PlyPayVO where CEdrNo='" + escapeLiteral(base.getCEdrNo()) + "'");
                if (list.size() > 1) {
                    end.setPay(true);
                } else {
                    end.setPay(false);
                }
                if (!"0".equals(base.getCCiMrk())) {
                    end.setTogetherCvrg(true);
                    end.setTogetherFlag(base.getCCiMrk());
                } else {
                    end.setTogetherCvrg(false);
                    end.setTogetherFlag(base.getCCiMrk());
                }
                end.setPaySeemoney(false);
                end.setSeparate(false);
                end.setCAppNo(base.getCAppNo());
                end.setCEdrNo(base.getCEdrNo());
                end.setCPlyNo(base.getCPlyNo());
                end.setCDptCde(base.getCDptCde());
                end.setCProdNo(base.getCProdNo());
            }

            if ("1".equals(base.getCGrpMrk())) {
                if ("060005".equals(base.getCProdNo())) {
                    end.setGrpMrk("1");
                } else {
                    end.setGrpMrk(base.getCGrpMrk());
                }
                end.setSeparate(false);
            } else {
                end.setGrpMrk(base.getCGrpMrk());
            }

            return end;
        } catch (Exception e) {
            logger.warn("【收付系统】承保与数据库交互出现异常，根据批单号无法获得PlyBase数据！");
            throw new Exception("", e);
        }
    }

    /**
     * Doubles each single quote so the value stays one quoted HQL literal: "A'B" becomes "A''B".
     * Null stays null, which string concatenation writes into the query as the text null.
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


}
