/*
 * Start tag that builds a Scene from the current request via the sceneManager Spring bean. It
 * stores the Scene as the page-scoped attribute scene for the rest of the page, and any failure
 * surfaces as a JspException.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.core.view.scene.Scene;
import com.talnolin.pcis.policy.core.view.scene.SceneManager;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class PlyViewTag extends TagSupport {
	@Override
	public int doStartTag() throws JspException {
		ServletRequest request = pageContext.getRequest();
		try {
			SceneManager sceneManager = (SceneManager)SpringUtils.getSpringBean("sceneManager");
			Scene scene = sceneManager.createScene(request);
			pageContext.setAttribute("scene", scene);
			return super.doStartTag();
		} catch (Exception e) {
			throw new JspException(e);
		}
	}
}
