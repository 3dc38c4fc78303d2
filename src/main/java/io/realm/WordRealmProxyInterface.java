/*
 * Declares getter and setter pairs for a string key and a string value.
 */
package io.realm;

public abstract interface WordRealmProxyInterface
{
  public abstract String realmGet$key();
  
  public abstract void realmSet$key(String value);
  
  public abstract String realmGet$value();
  
  public abstract void realmSet$value(String value);
}
