package com.galravo.pojoclass;

/**
 * Reply to Reports/RaiseComplainReport.
 */
public class TicketReportResponse {
}
