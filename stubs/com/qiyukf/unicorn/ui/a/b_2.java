// Stand-in for an internal view-holder class of the customer-service SDK, under the name the app imports
// (com.qiyukf.unicorn.ui.a.b_2). The app passes it along without calling any member.
package com.qiyukf.unicorn.ui.a;

public class b_2 {
}
