package com.galravo.pojoclass;

/**
 * Reply to Reports/RaiseComplainReport. No field is read yet.
 */
public class TicketReportResponse {
}
