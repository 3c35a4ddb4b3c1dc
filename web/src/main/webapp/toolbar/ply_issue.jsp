<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="ply_issue"><button type="button" name="print">打印保单</button></div>
