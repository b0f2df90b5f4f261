package com.pelvelin.media.ui.model;

import com.pelvelin.media.ui.contract.IssueDetailContract;

/**
 * Empty IssueDetailContract.Model implementation with no members or requests.
 */
public class IssueDetailModel implements IssueDetailContract.Model {
}
