<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="ply" uri="/WEB-INF/tld/policy.tld" %>
<%-- Group member preview: ?appNo=<application number>&prodNo=<product number> --%>
<ply:grpPreview>
<html>
<head><title>${title}</title></head>
<body>
<h3>${title}</h3>
<table border="1">
${htmlTitle}
${htmlStr}
</table>
</body>
</html>
</ply:grpPreview>
