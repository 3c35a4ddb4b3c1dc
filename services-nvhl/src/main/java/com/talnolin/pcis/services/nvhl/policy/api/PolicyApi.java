/*
 * Declares saving and querying of policies and EDR policies, each mapping one request string to a
 * string result.
 */
package com.talnolin.pcis.services.nvhl.policy.api;

public interface PolicyApi {
    String savePolicy(String requestJson);

    String saveEdrPolicy(String requestJson);

    String queryPolicy(String requestJson);

    String queryEdrPolicy(String requestJson);
}
