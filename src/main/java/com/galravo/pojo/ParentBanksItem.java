package com.galravo.pojo;

/**
 * One bank account of the parent (upline) user, an element of "ParentBanks": the same keys as a
 * company bank account.
 */
public class ParentBanksItem extends CompanyBanksItem {
}
