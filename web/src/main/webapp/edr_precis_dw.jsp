<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="ply" uri="/WEB-INF/tld/policy.tld" %>
<%-- Endorsement precis DW: ?dwCtrlParam=<alias>##~~~##scene=..::prodNo=.. --%>
<html>
<head><title>批改摘要</title></head>
<body>
<ply:edrPrecisDataWindow dataWindowName="policy.edr.edr_rsn_DW" alias="edrRsnDw"/>
</body>
</html>
