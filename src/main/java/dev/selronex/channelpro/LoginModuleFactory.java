package dev.selronex.channelpro;

import unnamed.gd;
import unnamed.hd;

/**
 * Only holds the LoginModule given at construction; adds no behaviour.
 */
public final class LoginModuleFactory implements gd<hd> {
  public final LoginModule module;

  public LoginModuleFactory(LoginModule module) {
    this.module = module;
  }

}
