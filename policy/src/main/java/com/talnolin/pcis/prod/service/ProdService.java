package com.talnolin.pcis.prod.service;

import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.pcis.prod.vo.PrdTabVO;

import java.util.List;
import java.util.Map;

/**
 * 产品定义服务。
 */
public interface ProdService {

	/**
	 * 产品中某保单要素分类（VO）对应的DW名列表，按顺序号排列。
	 */
	List<String> getDwName(String prodNo, String voName) throws BusinessServiceException;

	/**
	 * DW名对应的产品页签定义，没有时返回null。
	 */
	PrdTabVO getTabVO(String dwName) throws BusinessServiceException;

	/**
	 * 产品中某保单要素分类的要素英文名列表（不属于某一险别的要素），如「Base.CPlyNo」。
	 */
	List<String> getProdEleNmeEn(String prodNo, String componentName) throws BusinessServiceException;

	/**
	 * 产品中某险别的要素英文名列表，如「Cvrg.CCvrgNo」。
	 */
	List<String> getProdEleNmeEn(String prodNo, String componentName, String cvrgNo)
			throws BusinessServiceException;

	/**
	 * 产品要素名列表，每项是含「CNmeEn」（英文名）和「CNmeCn」（中文名）的Map；cvrgNo为null时取不属于某一险别的要素。
	 */
	List<Map> getProdEleNme(String prodNo, String componentName, String cvrgNo) throws BusinessServiceException;
}
