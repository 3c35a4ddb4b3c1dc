/*
 * Tag that picks a toolbar JSP for the current scene. Its body is evaluated normally. At end tag
 * it reads the sceneContext request attribute and does nothing when hasError is set. Otherwise it
 * includes the toolbar page matching sceneName, and a scene matching no branch gets no toolbar.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.pcis.policy.core.helper.SceneHelper;
import com.talnolin.pcis.policy.core.view.scene.SceneContext;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;

public class ToolbarTag extends TagSupport {
	private static final Logger logger = Logger.getLogger(ToolbarTag.class);

	@Override
	public int doStartTag() throws JspException {
		logger.info("开始toolbarTag");
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		logger.info("开始处理标签");
	    // Expects a SceneContext in request scope that carries a Boolean hasError and a String
	    // sceneName.
	    SceneContext sceneContext = (SceneContext)pageContext.getRequest().getAttribute("sceneContext");
	    Boolean hasError = (Boolean)sceneContext.getAttribute("hasError");
	    if (hasError){
	      return TagSupport.EVAL_PAGE;
	    }
	    
		//当前场景
		String scene = (String)sceneContext.getAttribute("sceneName");
		
		// 根据场景加入对应的Toolbar
		try {
			// Branches are checked in order and the first match wins. Strict renewal reuses the
			// policy application toolbar, and the three read scenes share the view toolbar. Paths
			// resolve relative to the including page.
			if(SceneHelper.isPlyAppEditScene(scene)){
				pageContext.include("toolbar/ply_app_edit.jsp");
			}else if(SceneHelper.isEdrAppEditScene(scene)){
				pageContext.include("toolbar/edr_app_edit.jsp");
			}else if(scene.equals(SceneHelper.SCENE_TEMPLATE)){
				pageContext.include("toolbar/ply_tpl_edit.jsp");
			}else if(SceneHelper.isUwProcScene(scene)){
				pageContext.include("toolbar/uw_proc.jsp");
			}else if(SceneHelper.isOnUwScene(scene)){
				pageContext.include("toolbar/withdraw_uw.jsp");//撤回人工核保
			}else if(scene.equals(SceneHelper.SCENE_PLY_PRINTABLE)){
				pageContext.include("toolbar/ply_issue.jsp");
			}else if(scene.equals(SceneHelper.SCENE_PLY_QUERY_PRIM)){
				pageContext.include("toolbar/multi_ply_query.jsp");//多保单查询
			}
			else if(scene.equals(SceneHelper.SCENE_PLY_APP_STRICT_RENEW)){
				pageContext.include("toolbar/ply_app_edit.jsp");//严格续保时的工具栏
			}
			else if(scene.equals(SceneHelper.SCENE_PLY_READ_PRIM) ||
					scene.equals(SceneHelper.SCENE_PLY_READ_LATEST) ||
					scene.equals(SceneHelper.SCENE_PLY_READ_SNAPSHOT)){
				pageContext.include("toolbar/ply_view.jsp");
			}
		} catch (IOException e) {
			throw new JspException(e);
		} catch (ServletException e) {
			throw new JspException(e);
		}
		
		logger.info("结束toolbarTag");
		return TagSupport.EVAL_PAGE;
	}
}
