<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="toolbar" id="withdraw_uw"><button type="button" name="withdrawUw">撤回人工核保</button></div>
