package wyd.jsct.egame;

/**
 * The delegate that JsctEGame registers with WydDelegateManager.
 */
public class DelegateEgame {
}
