/*
 * Implements IndexContract.Model with no members, so it sends no requests.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.fragment.contract.IndexContract;

public class IndexModel implements IndexContract.Model {
}
