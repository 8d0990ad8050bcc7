/*
 * Walks every nested class of R by reflection, sharing two maps over the whole walk: type byte to
 * class, and id to field name.
 */
package com.cynetro.game.xjbzgcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreUniqueAppIdsWithOneTypeBytePerType() throws IllegalAccessException {
    Map<Integer, String> typeOfByte = new HashMap<>();
    Map<Integer, String> nameOfId = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // The unsigned shift isolates the top byte, which must be 0x7f.
        assertEquals(name, 0x7f, id >>> 24);
        if (typeByte == null) {
          // The first field fixes its class's type byte, bits 16 to 23; for example, 0x7f030001
          // gives 0x03.
          typeByte = (id >> 16) & 0xff;
          String other = typeOfByte.put(typeByte, type.getSimpleName());
          assertTrue(name + " shares its type byte with " + other, other == null);
        }
        assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
        // A non-null previous name means two fields share one id.
        String twin = nameOfId.put(id, name);
        assertTrue(name + " has the id of " + twin, twin == null);
      }
    }
  }
}
