package com.galravo.pojoclass;

/**
 * Reply to RGUSER/GetDisputeRaised.
 */
public class RaisedTicketResponse {
}
