package com.pelvelin.media.ui.model;

import com.pelvelin.media.ui.contract.ForgetPwdContract;

/**
 * Empty ForgetPwdContract.Model implementation with no members or requests.
 */
public class ForgetPwdModel implements ForgetPwdContract.Model {
}
