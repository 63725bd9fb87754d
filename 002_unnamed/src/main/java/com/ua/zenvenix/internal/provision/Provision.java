/*
 * Entity interface for provisioning data, referenced through EntityRef<Provision>.
 */
package com.ua.zenvenix.internal.provision;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

public interface Provision extends Entity<EntityRef<Provision>>
{
}
