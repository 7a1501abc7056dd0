package com.galravo.pojoclass;

/**
 * Reply to Domesticrestapi/RemoveRecipient and ConfirmRemoveRecipient, as declared in ApiInterface.
 */
public class RemoveRecipientResponse {
}
