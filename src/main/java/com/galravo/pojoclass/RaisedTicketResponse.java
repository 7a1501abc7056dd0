package com.galravo.pojoclass;

/**
 * Reply to RGUSER/GetDisputeRaised. No field is read yet.
 */
public class RaisedTicketResponse {
}
