/*
 * Turns a code into its display text using an expression that names a code list, optionally with
 * quoted parameters. resolveCode has parse split the expression into a code-list name and a
 * parameter map built by pairs2Map, then has the codeListService bean fill in the text for that
 * one code.
 */
package com.talnolin.pcis.policy.core.helper;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.iaeap.codelist.CodeListService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * 代码解析器。<br>
 * 解析代码的解析表达式。
 */
public class CodeResolver {

	private static final Logger logger = Logger.getLogger(CodeResolver.class);

	/**
	 * 代码解析。
	 * 
	 * @param code
	 * @param resolveExpr
	 * @return
	 * @throws Exception
	 */
	public static String resolveCode(String code, String resolveExpr) throws Exception {
		// If either input is empty, the method returns null without touching Spring.
		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(resolveExpr)) {
			return null;
		}
		CodeListService codeListService = (CodeListService)SpringUtils.getSpringBean("codeListService");
		if (StringUtils.isNotEmpty(resolveExpr)) {
			HashMap<String, String> codesMap = new HashMap<String, String>();
			Map<String, Object> resolveMap = parse(resolveExpr);
			// The code goes in as a key with a null value, and its text is read back from that
			// same key after convertCodeToText, so a code left unfilled gives null.
			codesMap.put(code, null);
			String codeListName = (String)resolveMap.get("codeListName");
			// paramsMap stays null for a bare code-list name, because parse stores it only for the
			// parameter form.
			HashMap<String, Object> paramsMap = (HashMap<String, Object>)resolveMap.get("paramsMap");
			codeListService.convertCodeToText(codeListName, null, codesMap, paramsMap);
			if (MapUtils.isNotEmpty(codesMap)) {
				return codesMap.get(code);
			} else {
				return null;
			}
		}
		return null;
	}

	private static Map<String, Object> parse(String resolveExpr) {
		logger.info("分析代码解析表达式");
		Map<String, Object> resolveMap = new HashMap<String, Object>();
		PatternCompiler compiler = new Perl5Compiler();
		PatternMatcher matcher = new Perl5Matcher();
		try {
			//类型1: (codeListName)
			final String pt1 = "\\s*(\\w+)\\s*";
			//类型2: (codeListName)( attri1='value1' )
			final String pt2 ="\\s*(\\w+)\\s*\\(\\s*((?:\\w+\\s*=\\s*'[^']*'\\s*,*\\s*)+)\\s*\\)\\s*";
			Pattern pt1Pattern = compiler.compile(pt1);
			Pattern pt2Pattern = compiler.compile(pt2);
			// Form one needs the whole input to be a single word with optional surrounding spaces,
			// e.g. ' POLICY_TYPE ' gives POLICY_TYPE; form two is tried only when that fails.
			if(matcher.matches(resolveExpr, pt1Pattern)){
				logger.info("类型1");
				// codeListName
				String codeListName = matcher.getMatch().group(1);
				logger.info("codelistname:" + codeListName);
				resolveMap.put("codeListName", codeListName);
			}else if(matcher.matches(resolveExpr, pt2Pattern)){
				logger.info("类型2");
				// codeListName
				MatchResult r = matcher.getMatch();
				resolveMap.put("codeListName", r.group(1)); 
				// attri1='value1'
				resolveMap.put("paramsMap", pairs2Map(r.group(2)));
			}
		} catch (MalformedPatternException e) {
			e.printStackTrace();
		}
		logger.info(resolveMap.toString());
		return resolveMap;
	}

	/**
	 * 把参数对字符串解析为Map。
	 * 
	 * @param pairStr
	 * @return
	 */
	private static Map<String, String> pairs2Map(String pairStr) {
		//attri1='value1'
		final String ptPair = "\\s*(\\w+)\\s*=\\s*'([^']*)'\\s*";
		PatternCompiler compiler = new Perl5Compiler();
		PatternMatcher matcher = new Perl5Matcher();
		PatternMatcherInput pairsInput = new PatternMatcherInput(pairStr);
		try {
			Pattern patternPairs = compiler.compile(ptPair);
			Map<String, String> pairsMap = new HashMap<String, String>();
			// contains resumes where the previous match ended in the same input, so each pass
			// picks up the next name='value' pair; a repeated name keeps its last value.
			while(matcher.contains(pairsInput, patternPairs)){
				MatchResult result = matcher.getMatch();
				pairsMap.put(result.group(1), result.group(2));
			}
			return pairsMap;
		} catch (MalformedPatternException e) {
			e.printStackTrace();
			return null;
		}
	}
}
