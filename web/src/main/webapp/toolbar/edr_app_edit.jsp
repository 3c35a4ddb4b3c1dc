<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="edr_app_edit"><button type="button" name="save">暂存批改</button> <button type="button" name="submitUw">提交核保</button></div>
