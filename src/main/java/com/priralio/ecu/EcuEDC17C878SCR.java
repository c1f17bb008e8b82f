package com.priralio.ecu;

/**
 * EDC17C878 with SCR (CMainControl.InitEcu 2409, the SCR tests of Ecuc878scrFdlg4Activity): the
 * diagnosis and SCR routines of EcuEDC17C878.
 */
public class EcuEDC17C878SCR extends EcuEDC17C878 {
}
