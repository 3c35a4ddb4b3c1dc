<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="ply_tpl_edit"><button type="button" name="saveTemplate">保存模板</button></div>
