/*
 * Stamps value objects with creator and updater codes and times by setting the bean properties
 * CCrtCde, CUpdCde, TCrtTm and TUpdTm through PropertyUtils, so any object exposing them can be
 * stamped. The shorter overloads fill in the operator code from Operator and the current time,
 * then delegate to the three-argument form. Reflection failures are logged, not thrown.
 */
package com.talnolin.pcis.policy.common.utils;

import com.talnolin.pcis.policy.common.context.Operator;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * VO操作人/时间设置器。
 */
public class VoToucher {

    private static final Logger logger = Logger.getLogger(VoToucher.class);
    
	/**
	 * VO被新建时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 * @param operatorCde
	 *            代码。
	 * @param modifyTime
	 *            时间。
	 */
	public static void touchOnCreate(Object vo, String operatorCde, Date modifyTime) {
        // All four properties get the same operator and time, so a new record starts with its
        // update stamp equal to its creation stamp. If one setter fails, the properties set before
        // it keep their new values.
        try {
            PropertyUtils.setProperty(vo, "CCrtCde", operatorCde);
            PropertyUtils.setProperty(vo, "CUpdCde", operatorCde);
            PropertyUtils.setProperty(vo, "TCrtTm", modifyTime);
            PropertyUtils.setProperty(vo, "TUpdTm", modifyTime);
        } catch (Exception e) {
            logger.error("设置vo操作人/时间出错：" + vo.getClass().getName() + e.getMessage());
        }
	}

	/**
	 * VO被新建时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 * @param operatorCde
	 *            代码。
	 */
	public static void touchOnCreate(Object vo, String operatorCde) {
		touchOnCreate(vo, operatorCde, new Date());
	}

	/**
	 * VO被新建时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 * @param modifyTime
	 *            时间。
	 */
	public static void touchOnCreate(Object vo, Date modifyTime) {
		touchOnCreate(vo, Operator.getCurrentOperatorCde(), modifyTime);
	}

	/**
	 * VO被新建时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 */
	public static void touchOnCreate(Object vo) {
		touchOnCreate(vo, Operator.getCurrentOperatorCde(), new Date());
	}

	/**
	 * VO被更新时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 * @param operatorCde
	 *            代码。
	 * @param modifyTime
	 *            时间。
	 */
	public static void touch(Object vo, String operatorCde, Date modifyTime) {
        try {
            // Existing creation stamps are kept and filled only when empty or null, so an object
            // never touched on create still gets a creator. The update stamps are overwritten on
            // each call.
            String crtCde = (String) PropertyUtils.getProperty(vo, "CCrtCde");
            Date crtTm = (Date) PropertyUtils.getProperty(vo, "TCrtTm");
            if (StringUtils.isEmpty(crtCde)) {
                PropertyUtils.setProperty(vo, "CCrtCde", operatorCde);
            }
            if (crtTm == null) {
                PropertyUtils.setProperty(vo, "TCrtTm", modifyTime);
            }
            PropertyUtils.setProperty(vo, "CUpdCde", operatorCde);
            PropertyUtils.setProperty(vo, "TUpdTm", modifyTime);
        } catch (Exception e) {
            logger.error("更新vo操作人/时间出错：" + vo.getClass().getName() + e.getMessage());
        }
	}

	/**
	 * VO被更新时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 * @param operatorCde
	 *            代码。
	 */
	public static void touch(Object vo, String operatorCde) {
		touch(vo, operatorCde, new Date());
	}

	/**
	 * VO被更新时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 * @param modifyTime
	 *            时间。
	 */
	public static void touch(Object vo, Date modifyTime) {
		touch(vo, Operator.getCurrentOperatorCde(), modifyTime);
	}

	/**
	 * VO被更新时要求触碰。
	 * 
	 * @param vo
	 *            值对象。
	 */
	public static void touch(Object vo) {
		touch(vo, Operator.getCurrentOperatorCde(), new Date());
	}

	/**
	 * 清除VO操作人/时间设置。
	 * 
	 * @param vo
	 *            值对象。
	 */
	public static void clearTouch(Object vo) {
	    try {
	        // Nulls all four stamps, so a later touch treats the object as never created and
	        // refills the creation fields.
	        PropertyUtils.setProperty(vo, "CCrtCde", null);
	        PropertyUtils.setProperty(vo, "TCrtTm", null);
	        PropertyUtils.setProperty(vo, "CUpdCde", null);
	        PropertyUtils.setProperty(vo, "TUpdTm", null);
	    } catch (Exception e) {
            logger.error("清空vo操作人/时间出错：" + vo.getClass().getName() + e.getMessage());
	    }
	}
}
