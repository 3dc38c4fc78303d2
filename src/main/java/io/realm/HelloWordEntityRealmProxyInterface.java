/*
 * Declares getter and setter pairs for an integer id and the two names en_name and ar_name.
 */
package io.realm;

public abstract interface HelloWordEntityRealmProxyInterface
{
  public abstract int realmGet$id();
  
  public abstract void realmSet$id(int value);
  
  public abstract String realmGet$en_name();
  
  public abstract void realmSet$en_name(String value);
  
  public abstract String realmGet$ar_name();
  
  public abstract void realmSet$ar_name(String value);
}
