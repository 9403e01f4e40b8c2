/*
 * Checks that a user stored through UserDBProvider can be read back both by email and by the id
 * that add returns, and that deleting by email leaves the user table empty.
 */
package com.dradalor.vive.data.db.myDradalor.providers;

import static org.junit.Assert.assertEquals;

import com.dradalor.vive.core.models.vive.UserModel;
import com.dradalor.vive.data.db.DbTestBase;

import org.junit.Test;

public class UserDBProviderTest extends DbTestBase {

    @Test
    public void userIsFoundByEmailAndByIdUntilDeleted() {
        UserDBProvider provider = new UserDBProvider(mSession);
        UserModel user = new UserModel();
        user.setEmailId("ann@example.com");

        Long id = provider.add(user);

        assertEquals("ann@example.com", provider.getByEmailId("ann@example.com").getEmailId());
        // getById takes the id as a string, so the Long returned by add is converted first.
        assertEquals("ann@example.com", provider.getById(String.valueOf(id)).getEmailId());
        provider.delete("ann@example.com");
        assertEquals(0, mSession.getUserEntityDao().count());
    }
}
