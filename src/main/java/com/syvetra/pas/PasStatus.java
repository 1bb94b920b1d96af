package com.syvetra.pas;

/**
 * Status of the sign-in (PAS) account. The sign-in service is not part of this app: the supervisor
 * home only keeps a slot for it.
 */
public class PasStatus {
}
