/*
 * Empty AboutContract.Model implementation: it adds no members and makes no requests.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.ui.contract.AboutContract;

public class AboutModel implements AboutContract.Model {
}
