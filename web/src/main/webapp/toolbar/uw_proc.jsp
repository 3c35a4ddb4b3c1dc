<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="uw_proc"><button type="button" name="approve">核保通过</button> <button type="button" name="bounce">退回修改</button></div>
