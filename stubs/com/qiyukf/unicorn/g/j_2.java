// Stand-in for an internal message-item class of the customer-service SDK, under the name the app imports
// (com.qiyukf.unicorn.g.j_2). The app passes it along without calling any member.
package com.qiyukf.unicorn.g;

public class j_2 {
}
