<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="ply" uri="/WEB-INF/tld/policy.tld" %>
<%-- Policy DW: ?dwName=<DW name>&dwCtrlParam=<alias>##~~~##scene=..::prodNo=..::... --%>
<html>
<head><title>保单DW</title></head>
<body>
<ply:plyDataWindow dataWindowName="${param.dwName}" alias="plyDw"><modification><attribute name="Base.CAppNo" label="投保单号（本页）"/></modification></ply:plyDataWindow>
</body>
</html>
