/*
 * Endorsement-side variant of PolicyMainObject that inherits every field and accessor and adds
 * nothing.
 */
package com.talnolin.pcis.policy.payment.resources.DataBasicDef.main;

public class EndorsementObject extends PolicyMainObject
{

}
