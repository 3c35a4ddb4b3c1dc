<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="ply_view"><button type="button" name="print">打印</button></div>
