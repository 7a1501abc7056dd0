package com.galravo.pojoclass;

/**
 * Reply to Domesticrestapi/RemoveRecipient and ConfirmRemoveRecipient, as declared in ApiInterface. No field is read yet.
 */
public class RemoveRecipientResponse {
}
