package com.talnolin.pcis.policy.dm.bo;

/**
 * An endorsement application; its new policy is a policy application.
 */
public class EndorsementApplication extends AbstractEndorsement {

	private PolicyApplication newPolicy;

	@Override
	public PolicyApplication getNewPolicy() {
		return newPolicy;
	}

	public void setNewPolicy(PolicyApplication newPolicy) {
		this.newPolicy = newPolicy;
	}
}
