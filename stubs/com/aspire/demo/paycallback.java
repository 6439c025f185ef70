package com.aspire.demo;

/**
 * Stand-in for the billing SDK's result callback.
 */
public interface paycallback {
	void pay_success();

	void pay_fail();
}
