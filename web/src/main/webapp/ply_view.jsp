<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="ply" uri="/WEB-INF/tld/policy.tld" %>
<%-- Policy view: ?sceneName=<scene of SceneHelper>; the toolbar of that scene comes from toolbar/*.jsp --%>
<html>
<head><title>保单视图</title></head>
<body>
<ply:plyView/>
<p>场景：<span id="scene">${scene.sceneName}</span></p>
<ply:toolbar/>
</body>
</html>
