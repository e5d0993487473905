/*
 * Wraps the LoginModule so LoginResponseCallback, the handler of the getPins call, can reach the
 * screen and the credentials.
 */
package dev.selronex.channelpro;

import unnamed.PinsResponse;
import unnamed.ResultHandler;

/**
 * Only holds the LoginModule given at construction; adds no behaviour.
 */
public final class LoginPinsHandler implements ResultHandler<PinsResponse> {
  public final LoginModule module;

  public LoginPinsHandler(LoginModule module) {
    this.module = module;
  }

}
