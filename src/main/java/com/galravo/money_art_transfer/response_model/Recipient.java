package com.galravo.money_art_transfer.response_model;

/**
 * Element type of RemitterValidateDeta's Recipients list. Nothing reads its fields.
 */
public class Recipient {
}
