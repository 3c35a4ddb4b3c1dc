<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="multi_ply_query"><button type="button" name="prev">上一张</button> <button type="button" name="next">下一张</button></div>
