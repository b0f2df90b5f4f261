/*
 * Implements BuildContract.Model with no members, so it sends no requests.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.fragment.contract.BuildContract;

public class BuildModel implements BuildContract.Model {
}
